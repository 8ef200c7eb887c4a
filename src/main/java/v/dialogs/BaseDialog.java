/*
 * Holds a dialog's settings and state in plain fields that a host window reads and the dialog
 * writes: title, size, modality, default and cancel buttons, close mode, result and position mode.
 * The window is attached later through setWindow. Until then close, getDialogBounds,
 * setDialogBounds and updateLocation only touch the fields. close saves state before it disposes
 * the window, because saving needs the window still showing.
 */
package v.dialogs;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JPanel;

import app.settings.WindowStateStore;

/**
 * The content of a dialog window: its title, size, default and cancel buttons and the result it
 * closes with. A DialogHost shows it in a window.
 */
public abstract class BaseDialog extends JPanel {
	private String title;
	private int closeMode;
	private Dimension dialogSize;
	private boolean modal;
	private JButton defaultButton;
	private JButton cancelButton;
	/**
	 * The value the dialog closed with; setResult only stores it, and nothing in this class
	 * derives it.
	 */
	private int result;
	private Window window;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getCloseMode() {
		return closeMode;
	}

	/**
	 * Sets the result the dialog closes with when its window is closed without a button.
	 */
	public void setCloseMode(int closeMode) {
		this.closeMode = closeMode;
	}

	public Dimension getDialogSize() {
		return dialogSize;
	}

	public void setDialogSize(int width, int height) {
		dialogSize = new Dimension(width, height);
	}

	public boolean isModal() {
		return modal;
	}

	public void setModal(boolean modal) {
		this.modal = modal;
	}

	public JButton getDefaultButton() {
		return defaultButton;
	}

	public void setDefaultButton(JButton button) {
		defaultButton = button;
	}

	public JButton getCancelButton() {
		return cancelButton;
	}

	/**
	 * Sets the button that the Escape key presses.
	 */
	public void setCancelButton(JButton button) {
		cancelButton = button;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	/**
	 * Sets the window that shows the dialog.
	 */
	public void setWindow(Window window) {
		this.window = window;
	}

	/**
	 * Saves the dialog's state and closes its window.
	 */
	public void close() {
		saveState();
		if (window != null) {
			window.dispose();
		}
	}

	/**
	 * Keeps what the next dialog of the kind starts with: the bounds of its window, in the
	 * settings under its class name.
	 */
	protected void saveState() {
		// Bounds are saved only while the window is on screen, so a dialog closed before it was
		// shown leaves the stored bounds as they were.
		if (window != null && window.isShowing()) {
			WindowStateStore.saveWindowBounds(this, getClass().getName());
		}
	}

	/**
	 * Read only by updateLocation; the default 0, like 1 or any value but 4, leaves the window's
	 * location alone.
	 */
	private int positionMode;

	/**
	 * The bounds of the window that shows the dialog, or null before it has one.
	 */
	public Rectangle getDialogBounds() {
		return window != null ? window.getBounds() : null;
	}

	public void setDialogBounds(Rectangle bounds) {
		// The size is kept even without a window, so a later updateLocation applies it.
		setDialogSize(bounds.width, bounds.height);
		if (window != null) {
			window.setBounds(bounds);
		}
	}

	/**
	 * Sets where updateLocation puts the window: 4 centres it over its owner; 1 keeps the
	 * location it was given.
	 */
	public void setPositionMode(int positionMode) {
		this.positionMode = positionMode;
	}

	/**
	 * Gives the window the dialog's size and puts it where the position mode says.
	 */
	public void updateLocation() {
		if (window != null) {
			window.setSize(dialogSize);
			// Any mode but 4 keeps the location the window already has.
			if (positionMode == 4) {
				window.setLocationRelativeTo(window.getOwner());
			}
		}
	}
}
