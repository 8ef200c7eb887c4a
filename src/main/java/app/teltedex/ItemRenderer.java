/*
 * Renders GenerationOption entries by their label and a null entry as the translated
 * "<Unspecified>" placeholder, otherwise keeping the default list look. While the viewpoint combo
 * is disabled, the cell component is placed in a BorderLayout panel and that panel is returned
 * instead.
 */
package app.teltedex;

import app.i18n.Localizer;

class ItemRenderer extends javax.swing.DefaultListCellRenderer {
	private javax.swing.JPanel panel;

	final DialogControls owner;

	ItemRenderer(DialogControls dialogControls) {
		this.panel = new javax.swing.JPanel(new java.awt.BorderLayout());
		this.owner = dialogControls;
	}

	@Override
	public java.awt.Component getListCellRendererComponent(javax.swing.JList<?> list, Object value, int index,
			boolean isSelected, boolean cellHasFocus) {
		java.awt.Component c = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if ((c instanceof javax.swing.JLabel)) {
			javax.swing.JLabel label = (javax.swing.JLabel) c;
			if ((value instanceof GenerationOption)) {
				label.setText(((GenerationOption) value).label);
			} else if (value == null) {
				label.setText(Localizer.translate("<Unspecified>"));
			}
		}
		// The same panel instance is reused for every call, and adding c again moves it into the
		// center slot.
		if (!this.owner.viewpointCombo.isEnabled()) {
			this.panel.add(c, "Center");
			return this.panel;
		}
		return c;
	}
}
