/*
 * Listener that, when fired, calls ensureHasStereotype on the owner's current target with a fixed
 * name and the owner's model repository.
 */
package app.stereotype.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnsureNamedStereotypeAction implements ActionListener {
    EnsureNamedStereotypeAction(ProfileMenuContext context, String _stereotypeName) {
        this.context = context;
        this.stereotypeName = _stereotypeName;
    }

    final String stereotypeName;
    final ProfileMenuContext context;

    @Override
    public void actionPerformed(ActionEvent e) {
        // The owner's target is read on each event, not captured at construction.
        context.owner.getTarget().ensureHasStereotype(stereotypeName, context.owner.getModelRepository());
    }
}
