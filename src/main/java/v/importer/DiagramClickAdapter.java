/*
 * Selects a diagram cell on mouse press and, on a double click over a diagram whose status is
 * usable, closes the dialog as not cancelled.
 */
package v.importer;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DiagramClickAdapter extends MouseAdapter {
	final DiagramPanel view;
	final ImportDialog owner;

	DiagramClickAdapter(final ImportDialog owner, final DiagramPanel view) {
		this.owner = owner;
		this.view = view;
	}

	// Select the diagram when it is clicked
	@Override
	public void mousePressed(final MouseEvent e) {
		if (owner.selectedCell == view) {
			return;
		}
		owner.selectCell(view);
	}

	@Override
	public void mouseClicked(final MouseEvent e) {
		super.mouseClicked(e);

		// getStatus may run the lazy status check here, so a double click can cause the payload to
		// be fetched.
		if (e.getClickCount() > 1 && view.model.getStatus().usable) {
			owner.setCancelled(false);
			owner.onClose();
		}
	}
}
