/*
 * Gives button preferred sizes one value in two passes: the first finds the widest and tallest
 * button, the second sets every button to that size.
 */
package v.widgets;

import java.awt.Dimension;

import javax.swing.JComponent;

import v.options.ImportOptions;

/**
 * Gives the buttons of a dialog's button bar one size.
 */
public class ButtonBarHelper {
	private JComponent[] buttons = new JComponent[0];

	public void setButtons(JComponent[] buttons) {
		this.buttons = buttons;
	}

	public void layout() {
		layout(ImportOptions.DEFAULT);
	}

	/**
	 * Makes every button as wide and as high as the largest, and at least the options' width.
	 */
	public void layout(ImportOptions options) {
		// Width starts at the options' minimum, so buttons 60 and 75 pixels wide both become 80;
		// height starts at 0.
		int width = options.getMinimumWidth();
		int height = 0;
		for (JComponent button : buttons) {
			Dimension size = button.getPreferredSize();
			width = Math.max(width, size.width);
			height = Math.max(height, size.height);
		}
		for (JComponent button : buttons) {
			// Once set, these are the preferred sizes later calls read, so a later layout never
			// shrinks the buttons.
			button.setPreferredSize(new Dimension(width, height));
		}
	}
}
