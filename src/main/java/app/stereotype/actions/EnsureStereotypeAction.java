/*
 * Listener bound to a stereotype menu context that, when fired, calls ensureHasStereotype on the
 * owner's target with the name given at construction.
 */
package app.stereotype.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnsureStereotypeAction implements ActionListener {
    EnsureStereotypeAction(StereotypeMenuContext context, String _stereotypeName) {
        this.context = context;
        this.stereotypeName = _stereotypeName;
    }

    final String stereotypeName;
    final StereotypeMenuContext context;

    @Override
    public void actionPerformed(ActionEvent e) {
        // The target is fetched per event.
        context.owner.getTarget().ensureHasStereotype(stereotypeName, context.owner.getModelRepository());
    }
}
