/*
 * Forwards each action event to the owning panel's updateComboBox for the combo box given at
 * construction.
 */
package app.merge;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

class ComboBoxUpdateListener implements ActionListener {
   private JComboBox comboBox;
   final ComboBoxPanel owner;

   public ComboBoxUpdateListener(ComboBoxPanel owner, JComboBox comboBox) {
      this.owner = owner;
      this.comboBox = comboBox;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      // The event object is not inspected.
      owner.updateComboBox(comboBox);
   }
}
