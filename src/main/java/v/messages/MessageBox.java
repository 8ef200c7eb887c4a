/*
 * Thin wrappers over JOptionPane message dialogs; the first translates the title through
 * Localizer, but never the message.
 */
package v.messages;

import java.awt.Component;

import javax.swing.JOptionPane;

import app.i18n.Localizer;

/**
 * Shows messages to the user.
 */
public final class MessageBox {

    private MessageBox() {
    }

    /** Shows the message over the parent; type is a JOptionPane message type. */
    public static void showMessage(Component parent, String message, String title, int type) {
        JOptionPane.showMessageDialog(parent, message, Localizer.translate(title), type);
    }

    /**
     * Uses JOptionPane's default title and information type.
     */
    public static void showMessage(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message);
    }
}
