/*
 * Looks up display names and icons for keys in the DiagramCatalog singleton, through one shared
 * instance.
 */
package app.labels;

import javax.swing.Icon;

import app.core.DiagramCatalog;

/**
 * The labels and icons shown for the program's keys, such as diagram type names.
 */
public final class LabelFactory {

    private static final LabelFactory INSTANCE = new LabelFactory();

    private LabelFactory() {
    }

    public static LabelFactory getInstance() {
        return INSTANCE;
    }

    /**
     * The label of the key: its words apart ("Class Diagram"); the short label leaves off a last
     * word "Diagram" ("Class").
     */
    public String getLabel(String key, boolean fullName) {
        String label = DiagramCatalog.getInstance().getDisplayName(key);
        // Only a trailing " Diagram" with its leading space is dropped: "Class Diagram" becomes
        // "Class", while a label that is just "Diagram" stays whole. The catalog's label must not
        // be null, since endsWith is called on it.
        if (!fullName && label.endsWith(" Diagram")) {
            return label.substring(0, label.length() - " Diagram".length());
        }
        return label;
    }

    public Icon getIcon(String key) {
        return DiagramCatalog.getInstance().getIcon(key);
    }
}
