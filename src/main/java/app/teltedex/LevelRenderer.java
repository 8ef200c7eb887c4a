/*
 * Renders combo entries for generation options and reuses DefaultListCellRenderer's colours and
 * selection highlight.
 */
package app.teltedex;

/**
 * Shows an option's label, with its icon where it has one.
 */
class LevelRenderer extends javax.swing.DefaultListCellRenderer {
	final DialogControls owner;

	LevelRenderer(DialogControls dialogControls) {
		this.owner = dialogControls;
	}

	@Override
	public java.awt.Component getListCellRendererComponent(javax.swing.JList<?> list, Object value, int index,
			boolean isSelected, boolean cellHasFocus) {
		// DefaultListCellRenderer returns itself, so the setText and setIcon calls below change
		// the component handed back.
		java.awt.Component c = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		// Values that are not options keep the default text from toString and no icon.
		if ((value instanceof GenerationOption)) {
			setText(((GenerationOption) value).label);
			setIcon(((GenerationOption) value).icon);
		}
		return c;
	}
}
