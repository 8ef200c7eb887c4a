/*
 * Opens a diagram type selector seeded from the dialog's current type filter and applies the
 * chosen filter. Closing the selector without a result leaves the filter unchanged.
 */
package v.importer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.i18n.Localizer;
import app.ui.select.SelectionDialog;
import app.ui.select.SelectionResult;

class DiagramTypeAction implements ActionListener {
	final ImportDialog owner;

	DiagramTypeAction(final ImportDialog owner) {
		this.owner = owner;
	}

	public void actionPerformed(final ActionEvent e) {
		// When no filter has been set yet, a blank SelectionResult seeds the selector.
		final SelectionResult current = owner.typeFilter != null ? owner.typeFilter
				: new SelectionResult(false, false, null, null);
		final SelectionResult selection = SelectionDialog.show(Localizer.translate("Select Diagram Type"), owner,
				false, true, new DiagramTypeProvider(this), null, true, owner.diagramTypes,
				current.selectedValues, false, current.noneSelected, true, false);
		if (selection != null) {
			owner.applyTypeFilter(selection);
		}
	}
}
