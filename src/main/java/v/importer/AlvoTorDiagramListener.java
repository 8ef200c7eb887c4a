package v.importer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlvoTorDiagramListener implements ActionListener {
	final AlvoTorMenuListener owner;

	AlvoTorDiagramListener(final AlvoTorMenuListener owner) {
		this.owner = owner;
	}

	/**
	 * Does nothing when no cell is selected. Otherwise it imports the selected diagram under the
	 * AlvoTorDiagram type key.
	 */
	public void actionPerformed(final ActionEvent e) {
		if (owner.owner.selectedCell != null) {
			owner.owner.importItem(owner.owner.selectedCell.model, "AlvoTorDiagram");
		}
	}
}
