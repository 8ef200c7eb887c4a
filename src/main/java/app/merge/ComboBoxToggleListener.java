/*
 * Forwards each action event to the owning panel's toggleComboBox, with a combo box and flag fixed
 * at construction.
 */
package app.merge;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

class ComboBoxToggleListener implements ActionListener {
   private boolean enabled;
   private JComboBox comboBox;
   final ComboBoxPanel owner;

   public ComboBoxToggleListener(ComboBoxPanel owner, JComboBox comboBox, boolean enabled) {
      this.owner = owner;
      this.comboBox = comboBox;
      this.enabled = enabled;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      // The same arguments are passed on every event, and the event itself is ignored.
      owner.toggleComboBox(comboBox, enabled);
   }
}
