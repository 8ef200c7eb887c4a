/*
 * Lets DefaultListCellRenderer set colours, font and default text first, then replaces text and
 * icon for DiagramTypeItem values. Any other value keeps its default string.
 */
package app.combo;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows a diagram type combo's entries with their label and icon.
 */
public class DiagramTypeRenderer extends DefaultListCellRenderer {

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index,
            boolean isSelected, boolean cellHasFocus) {
        Component c = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (value instanceof DiagramTypeItem) {
            setText(((DiagramTypeItem) value).getLabel());
            setIcon(((DiagramTypeItem) value).getIcon());
        }
        // c is this renderer itself, so the setText and setIcon calls above show in the returned
        // component.
        return c;
    }
}
