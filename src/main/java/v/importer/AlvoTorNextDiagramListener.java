package v.importer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlvoTorNextDiagramListener implements ActionListener {
	final AlvoTorMenuListener owner;

	AlvoTorNextDiagramListener(final AlvoTorMenuListener owner) {
		this.owner = owner;
	}

	/**
	 * Does nothing when no cell is selected. Otherwise it imports the selected diagram under the
	 * AlvoTorNEXTDiagram type key.
	 */
	public void actionPerformed(final ActionEvent e) {
		if (owner.owner.selectedCell != null) {
			owner.owner.importItem(owner.owner.selectedCell.model, "AlvoTorNEXTDiagram");
		}
	}
}
