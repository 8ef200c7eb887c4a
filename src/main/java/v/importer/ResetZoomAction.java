/*
 * A Swing action that, when fired, resets the zoom of the image view it was given at construction.
 */
package v.importer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import app.image.ImageView;

@SuppressWarnings("serial")
class ResetZoomAction extends AbstractAction {
	final ImageView image;
	final ImageViewerAction owner;

	ResetZoomAction(final ImageViewerAction owner, final ImageView image) {
		this.owner = owner;
		this.image = image;
	}

	/**
	 * Bound to Ctrl+0 in the viewer: the image goes back to its own size.
	 */
	public void actionPerformed(final ActionEvent e) {
		image.resetZoom();
	}
}
