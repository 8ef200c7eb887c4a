/*
 * Shows a message box over a parent component, passing the message, title and message type
 * straight to JOptionPane unchanged.
 */
package diagram.ui;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Message boxes.
 */
public final class Dialogs {
	private Dialogs() {
	}
	/** The type is a JOptionPane message type. */
	public static void showError(Component parent, String message, String title, int type) {
		JOptionPane.showMessageDialog(parent, message, title, type);
	}
}
