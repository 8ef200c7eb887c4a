/*
 * Keeps a diagram panel's preview button pinned to the top-right corner whenever the panel is
 * resized; other component events are ignored.
 */
package v.importer;

import java.awt.Component;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

class ResizeListener implements ComponentListener {
	final DiagramPanel panel;
	final ImportDialog owner;

	ResizeListener(final ImportDialog owner, final DiagramPanel panel) {
		this.owner = owner;
		this.panel = panel;
	}

	public void componentShown(final ComponentEvent e) {
		// Ignore
	}

	public void componentResized(final ComponentEvent e) {
		final Component component = e.getComponent();
		final int width = panel.button.getWidth();
		final int height = panel.button.getHeight();
		// The button keeps its size and only x changes: a 300 px wide panel with a 28 px button
		// puts it at x = 272.
		panel.button.setBounds(component.getWidth() - width, 0, width, height);
	}

	public void componentMoved(final ComponentEvent e) {
		// Ignore
	}

	public void componentHidden(final ComponentEvent e) {
		// Ignore
	}
}
