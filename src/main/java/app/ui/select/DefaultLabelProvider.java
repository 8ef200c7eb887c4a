/*
 * Supplies labels and icons for item keys from the shared LabelFactory instance. The fullName
 * flag, fixed at construction, chooses the label form; icons do not depend on it.
 */
package app.ui.select;

import javax.swing.Icon;

import app.labels.LabelFactory;

public class DefaultLabelProvider implements LabelProvider {

    private final boolean fullName;

    public DefaultLabelProvider (final boolean fullName) {
        this.fullName = fullName;
    }

    @Override
    public String getLabel (final String key) {
        return LabelFactory.getInstance().getLabel (key, fullName);
    }

    @Override
    public Icon getIcon (final String key) {
        return LabelFactory.getInstance().getIcon (key);
    }
}
