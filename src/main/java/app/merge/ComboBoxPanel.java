/*
 * Gives package code two operations on a combo box: switching it on or off, and laying it out and
 * redrawing it after its items or selection change.
 */
package app.merge;

import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * A panel of combo boxes that its controls switch on and off and refresh, through
 * ComboBoxToggleListener and ComboBoxUpdateListener.
 */
public class ComboBoxPanel extends JPanel {

   void toggleComboBox(JComboBox comboBox, boolean enabled) {
      comboBox.setEnabled(enabled);
   }

   /**
    * Lays out and redraws the combo box with its current items and selection.
    */
   void updateComboBox(JComboBox comboBox) {
      // revalidate queues a new layout and repaint a redraw, so the box is laid out for its new
      // content and then drawn.
      comboBox.revalidate();
      comboBox.repaint();
   }
}
