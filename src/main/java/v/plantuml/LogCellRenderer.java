/*
 * Draws each log entry as its text, in red for errors and black otherwise, reusing the default
 * list renderer's label.
 */
package v.plantuml;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Renders log entries, showing errors in red.
 */
class LogCellRenderer extends DefaultListCellRenderer {
	final ImportDialog dialog;

	LogCellRenderer(ImportDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public Component getListCellRendererComponent(
			JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		// The superclass fills the label from value.toString(), which LogEntry does not override,
		// so the text and foreground are set afterwards.
		Component c = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

		if (value instanceof LogEntry) {
			LogEntry entry = (LogEntry) value;
			setText(entry.getText());
			setForeground(entry.isError() ? Color.RED : Color.BLACK);
		}

		return c;
	}
}
