/*
 * Static Swing helpers: a lookup of a child's position by identity, and a factory for a read-only,
 * word-wrapping message area.
 */
package app.swing;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JTextArea;

/**
 * Helpers for the program's Swing components.
 */
public final class Theme {

    private Theme() {
    }

    /** The place of the component among the container's children, or -1 if it is not one. */
    public static int indexOf(Container container, Component component) {
        for (int i = 0; i < container.getComponentCount(); i++) {
            // Compares by reference, not equals, so only the very same component instance matches,
            // and the first match wins.
            if (container.getComponent(i) == component) {
                return i;
            }
        }
        return -1;
    }

    /** A text area for messages: read-only, wrapping its words, on the background of its parent. */
    public static JTextArea createMessageArea() {
        JTextArea area = new JTextArea();
        area.setEditable(false);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        // With no opacity and no border, the parent's background and edges show through the area.
        area.setOpaque(false);
        area.setBorder(null);
        return area;
    }
}
