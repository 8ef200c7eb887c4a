/*
 * Listener that, on each event, calls ensureHasStereotype on the profile menu owner's target with
 * the stored name and repository.
 */
package app.stereotype.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnsureNamedStereotypeItemAction implements ActionListener {
    EnsureNamedStereotypeItemAction(ProfileMenuContext context, String _stereotypeName) {
        this.context = context;
        this.stereotypeName = _stereotypeName;
    }

    final String stereotypeName;
    final ProfileMenuContext context;

    @Override
    public void actionPerformed(ActionEvent e) {
        // The ActionEvent is unused; only the stored name and context decide the call.
        context.owner.getTarget().ensureHasStereotype(stereotypeName, context.owner.getModelRepository());
    }
}
