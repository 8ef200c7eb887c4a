/*
 * Swing listener that, when fired, asks the ToolbarMenuBuilder context's current element to ensure
 * it has the stereotype with the stored name.
 */
package app.stereotype.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnsureStereotypeFromToolbarNameAction implements ActionListener {

  final String stereotypeName;
  final ToolbarMenuBuilder owner;

  EnsureStereotypeFromToolbarNameAction(ToolbarMenuBuilder owner, String stereotypeName) {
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
