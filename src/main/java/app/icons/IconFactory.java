/*
 * Creates the program's drawn icons; getIcon and createFilterIcon both return a new FilterIcon of
 * the requested size on every call.
 */
package app.icons;

import javax.swing.Icon;

/**
 * The program's drawn icons.
 */
public final class IconFactory {

    private IconFactory() {
    }

    /** A filter (funnel) icon of the given size. */
    public static Icon createFilterIcon(int size) {
        return new FilterIcon(size);
    }

    /** The filter icon, as the selection dialog asks for it. */
    public static Icon getIcon(int size) {
        return createFilterIcon(size);
    }
}
