/*
 * Maps an item key to the label text and icon shown for it.
 */
package app.ui.select;

import javax.swing.Icon;

public interface LabelProvider {
	public String getLabel (String key);
    public Icon getIcon (String key);
}
