/*
 * An immutable holder; the renderer shows its label and icon, and getValue hands back the object
 * passed in.
 */
package app.combo;

import javax.swing.Icon;

/**
 * An entry of a diagram type combo: the label and icon shown, and the value it stands for.
 */
public class DiagramTypeItem {
    private final String label;
    private final Icon icon;
    private final Object value;

    public DiagramTypeItem(String label, Icon icon, Object value) {
        this.label = label;
        this.icon = icon;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public Icon getIcon() {
        return icon;
    }

    public Object getValue() {
        return value;
    }
}
