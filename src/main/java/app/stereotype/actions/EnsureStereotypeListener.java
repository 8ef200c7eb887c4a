/*
 * When its action fires, asks the owning diagram's profile to ensure a stereotype with the stored
 * name exists, handing it the diagram's model repository.
 */
package app.stereotype.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for making sure the profile has a stereotype.
 */
class EnsureStereotypeListener implements ActionListener {
    final String stereotypeName;
    final StereotypeActions owner;

    EnsureStereotypeListener(StereotypeActions owner, String stereotypeName) {
        this.owner = owner;
        this.stereotypeName = stereotypeName;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Diagram, profile and repository are read through the owner at event time, not captured
        // in the constructor.
        owner.diagram.getProfile().ensureHasStereotype(stereotypeName, owner.diagram.getModelRepository());
    }
}
