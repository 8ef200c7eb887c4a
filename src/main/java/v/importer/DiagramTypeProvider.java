/*
 * Supplies the display label and icon for each diagram type key in the type selector, looking both
 * up in the application's catalogs.
 */
package v.importer;

import javax.swing.Icon;

import app.core.DiagramCatalog;
import app.labels.LabelFactory;
import app.ui.select.LabelProvider;

class DiagramTypeProvider implements LabelProvider {
	final DiagramTypeAction owner;

	DiagramTypeProvider(final DiagramTypeAction owner) {
		this.owner = owner;
	}

	@Override
	public String getLabel(String type) {
		// IshikawaDiagram is shown as FishboneDiagram
		if ("IshikawaDiagram".equals(type)) {
			type = "FishboneDiagram";
		}
		final String label = DiagramCatalog.getInstance().getDisplayName(type);
		// A null or empty display name falls back to the key itself, which is FishboneDiagram when
		// the input was IshikawaDiagram.
		if (label == null || label.length() == 0) {
			return type;
		}
		return label;
	}

	@Override
	public Icon getIcon(String type) {
		// IshikawaDiagram is shown as FishboneDiagram
		if ("IshikawaDiagram".equals(type)) {
			type = "FishboneDiagram";
		}
		return LabelFactory.getInstance().getIcon(type);
	}
}
