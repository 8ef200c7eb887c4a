/*
 * Keyboard action that moves the selection to the cell above the selected one by hit-testing the
 * list panel.
 */
package v.importer;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JPanel;

class SelectAboveAction extends AbstractAction {
	final JPanel panel;
	final ImportDialog owner;

	SelectAboveAction(final ImportDialog owner, final JPanel panel) {
		this.owner = owner;
		this.panel = panel;
	}

	public void actionPerformed(final ActionEvent e) {
		if (owner.selectedCell != null) {
			try {
				final Rectangle bounds = owner.selectedCell.getBounds();
				// The probe is half a cell above the top edge, so a cell at y = 100 with height 60
				// probes y = 70; a missing or wrong component is silently ignored.
				final DiagramPanel cell = (DiagramPanel) panel.getComponentAt(bounds.x,
						bounds.y + bounds.height / 2 - bounds.height);
				owner.selectCell(cell);
			}
			catch (final Exception e1) {
			}
		}
	}
}
