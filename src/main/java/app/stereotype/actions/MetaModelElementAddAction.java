/*
 * Listener that, when fired, adds the meta-model element behind a given stereotype to the
 * stereotype menu owner's target.
 */
package app.stereotype.actions;

import com.vp.plugin.model.IStereotype;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MetaModelElementAddAction implements ActionListener {
    MetaModelElementAddAction(StereotypeMenuContext context, IStereotype stereotype) {
        this.context = context;
        this.stereotype = stereotype;
    }

    final IStereotype stereotype;
    final StereotypeMenuContext context;

    @Override
    public void actionPerformed(ActionEvent e) {
        // The stereotype must be a MetaModelElementWrapper, otherwise the cast throws
        // ClassCastException.
        context.owner.getTarget().addMetaModelElement(((MetaModelElementWrapper)stereotype).getMetaModelElement());
    }
}
