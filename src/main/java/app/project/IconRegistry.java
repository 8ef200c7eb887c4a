/*
 * Keeps one shared registry that maps keys to an icon art path and to the ResizableIcon class that
 * draws it, in two tables that put keeps in step. The constructor fills both tables for the two
 * access keys and the two work item action keys. Other code adds entries through the live tables
 * that the getters hand out. Diagram types skip the tables: their path is built from the type, and
 * their class is always DiagramIcon. createIcon turns a class found here into a sized icon by
 * reflection.
 */
package app.project;

import java.awt.Dimension;
import java.util.Hashtable;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

import app.alvotor.AccessIcon;
import app.ui.icon.DiagramIcon;
import app.workitem.DefaultWorkItemIcon;

/**
 * The icons of the model tree, each a name (the icon's art) and a class that draws it, by key:
 * a model type, or an icon name that an icon provider registered. Every diagram type has the
 * diagram icon, under a name of its own.
 */
public final class IconRegistry {

    /**
     * Built when the class loads, so every caller shares the same two tables.
     */
    private static final IconRegistry INSTANCE = new IconRegistry();

    private final Hashtable<String, String> iconNames = new Hashtable<>();
    private final Hashtable<String, Class<? extends ResizableIcon>> iconClasses = new Hashtable<>();

    private IconRegistry() {
        for (String type : new String[] {"AlvoTorAccess", "AlvoTorNEXTAccess"}) {
            put(type, "icons/VPUML/diagram/archimatediagram/Access.png", AccessIcon.class);
        }
        for (String type : new String[] {"EAWorkItemActionArtifactDefinition",
                "EAWorkItemActionArtifact"}) {
            put(type, "icons/VPUML/diagram/enterprisearchitecture/"
                    + "EAWorkItemActionArtifactDefinition.png", DefaultWorkItemIcon.class);
        }
    }

    public static IconRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Writes the same key to both tables, so an entry made here is found by both getIconName and
     * getIconClass.
     */
    private void put(String key, String iconName, Class<? extends ResizableIcon> iconClass) {
        iconNames.put(key, iconName);
        iconClasses.put(key, iconClass);
    }

    /** The table the providers register their icon names in. */
    public Hashtable<String, String> getIconNameTable() {
        // Returns the field itself, not a copy, so an entry a provider puts into it is seen by
        // getIconName at once.
        return iconNames;
    }

    public Hashtable<String, Class<? extends ResizableIcon>> getIconClassTable() {
        return iconClasses;
    }

    /** The icon name of the key, or null when the registry has none. */
    public String getIconName(String key) {
        // The null check is needed because Hashtable.get throws on a null key; getIconClass guards
        // the same way.
        return key == null ? null : iconNames.get(key);
    }

    public Class<? extends ResizableIcon> getIconClass(String key) {
        return key == null ? null : iconClasses.get(key);
    }

    public String getDiagramIconName(String diagramType) {
        // Example: diagram type T gives icons/VPUML/diagram/T.png; no table is consulted, so every
        // type yields a path.
        return "icons/VPUML/diagram/" + diagramType + ".png";
    }

    public Class<? extends ResizableIcon> getDiagramIconClass(String diagramType) {
        return DiagramIcon.class;
    }

    /** An icon of the class at the size, or null for no class. */
    public static ResizableIcon createIcon(Class<? extends ResizableIcon> iconClass, int size) {
        if (iconClass == null) {
            return null;
        }
        try {
            // The class needs a constructor without arguments; with size 16 the icon is set to 16
            // by 16.
            ResizableIcon icon = iconClass.getDeclaredConstructor().newInstance();
            icon.setDimension(new Dimension(size, size));
            return icon;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(iconClass.getName() + " has no public constructor"
                    + " without arguments", e);
        }
    }
}
