/*
 * Moves the selection to the previous component in the list panel. It stays put at the first cell
 * or when the selected cell is not found in the panel.
 */
package v.importer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JPanel;

import app.swing.Theme;

class SelectPreviousAction extends AbstractAction {
	final JPanel panel;
	final ImportDialog owner;

	SelectPreviousAction(final ImportDialog owner, final JPanel panel) {
		this.owner = owner;
		this.panel = panel;
	}

	public void actionPerformed(final ActionEvent e) {
		if (owner.selectedCell != null) {
			final int index = Theme.indexOf(panel, owner.selectedCell);
			if (index == -1) {
				return;
			}
			if (index > 0) {
				try {
					// A component that is not a DiagramPanel makes the cast fail, and that failure
					// is silently ignored.
					final DiagramPanel cell = (DiagramPanel) panel.getComponent(index - 1);
					owner.selectCell(cell);
				}
				catch (final Exception e1) {
				}
			}
		}
	}
}
