/*
 * Layout callback that closes the import dialog once a layout pass hands back a diagram.
 */
package v.importer;

import diagram.asm.LayoutCallback;

class RefreshListener implements LayoutCallback {
	final ImportDialog owner;

	RefreshListener(final ImportDialog owner) {
		this.owner = owner;
	}

	@Override
	public void apply(final app.diagram.DiagramModel diagram) {
		owner.closeDialog();
	}
}
