/*
 * Reports the currently visible width of the scroll pane's viewport as the value of this width
 * provider.
 */
package v.importer;

import javax.swing.JScrollPane;

import app.view.WidthProvider;

class ViewportWidthProvider implements WidthProvider {
	final JScrollPane scrollPane;
	final ImportDialog owner;

	ViewportWidthProvider(final ImportDialog owner, final JScrollPane scrollPane) {
		this.owner = owner;
		this.scrollPane = scrollPane;
	}

	@Override
	public int getVisibleWidth() {
		return scrollPane.getViewport().getVisibleRect().width;
	}
}
