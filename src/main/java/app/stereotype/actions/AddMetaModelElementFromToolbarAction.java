/*
 * Swing listener that, when fired, adds the meta-model element wrapped by the stored stereotype to
 * the element held in the owning ToolbarMenuBuilder's context.
 */
package app.stereotype.actions;

import com.vp.plugin.model.IStereotype;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddMetaModelElementFromToolbarAction implements ActionListener {

  final IStereotype stereotype;
  final ToolbarMenuBuilder owner;

  AddMetaModelElementFromToolbarAction(ToolbarMenuBuilder owner, IStereotype stereotype) {
    this.owner = owner;
    this.stereotype = stereotype;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // The element is read on each click, not at construction, and the cast throws
    // ClassCastException unless the stereotype is a MetaModelElementWrapper.
    owner.context.getElement().addMetaModelElement(((MetaModelElementWrapper) stereotype).getMetaModelElement());
  }
}
