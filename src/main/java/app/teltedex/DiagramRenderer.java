package app.teltedex;

/**
 * Shows a C4 diagram's label with the icon of its diagram type.
 */
class DiagramRenderer extends javax.swing.DefaultListCellRenderer {
	final DialogControls owner;

	DiagramRenderer(DialogControls dialogControls) {
		this.owner = dialogControls;
	}

	@Override
	public java.awt.Component getListCellRendererComponent(javax.swing.JList<?> list, Object value, int index,
			boolean isSelected, boolean cellHasFocus) {
		java.awt.Component c = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if ((value instanceof GenerationOption)) {
			setText(((GenerationOption) value).label);
			setIcon(((GenerationOption) value).icon);
		}
		return c;
	}
}
