/*
 * A text field thirty columns wide, used for file paths.
 */
package v.controls;

import javax.swing.JTextField;

/**
 * A text field holding the path of a file.
 */
public class FileField extends JTextField {
	public FileField() {
		super(30);
	}
}
