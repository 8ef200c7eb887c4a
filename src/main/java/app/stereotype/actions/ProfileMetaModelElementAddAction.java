/*
 * Listener that, when fired, adds the meta-model element wrapped by a given stereotype to the
 * profile menu owner's target.
 */
package app.stereotype.actions;

import com.vp.plugin.model.IStereotype;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProfileMetaModelElementAddAction implements ActionListener {
    ProfileMetaModelElementAddAction(ProfileMenuContext context, IStereotype stereotype) {
        this.context = context;
        this.stereotype = stereotype;
    }

    final IStereotype stereotype;
    final ProfileMenuContext context;

    @Override
    public void actionPerformed(ActionEvent e) {
        // The cast throws ClassCastException unless the stereotype is a MetaModelElementWrapper.
        context.owner.getTarget().addMetaModelElement(((MetaModelElementWrapper)stereotype).getMetaModelElement());
    }
}
