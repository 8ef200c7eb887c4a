/*
 * Swing listener that asks the ProfileMenuBuilder context's current element to ensure it has the
 * stereotype with the stored name.
 */
package app.stereotype.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnsureStereotypeByNameAction implements ActionListener {

  final String stereotypeName;
  final ProfileMenuBuilder owner;

  EnsureStereotypeByNameAction(ProfileMenuBuilder owner, String stereotypeName) {
    this.owner = owner;
    this.stereotypeName = stereotypeName;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
        // Element and model repository are both taken from the owner's context when the action
        // fires, so the call uses whatever that context holds at that moment.
        owner.context.getElement().ensureHasStereotype(stereotypeName, owner.context.getModelRepository());
  }
}
