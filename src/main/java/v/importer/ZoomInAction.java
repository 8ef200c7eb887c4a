/*
 * Key action bound to Ctrl+= in the image viewer; each time it fires, it asks the shared ImageView
 * to zoom in.
 */
package v.importer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import app.image.ImageView;

@SuppressWarnings("serial")
class ZoomInAction extends AbstractAction {
	final ImageView image;
	final ImageViewerAction owner;

	ZoomInAction(final ImageViewerAction owner, final ImageView image) {
		this.owner = owner;
		this.image = image;
	}

	public void actionPerformed(final ActionEvent e) {
		image.zoomIn();
	}
}
