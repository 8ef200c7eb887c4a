/*
 * Handles the preview button. It reads the image at the model's imageUrl and shows it in an
 * ImageViewer with only a Close button, then binds keys for zooming. Any failure while loading the
 * image or building the dialog is reported in an error box instead.
 */
package v.importer;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

import app.dialog.DialogBase;
import app.dialog.DialogHost;
import app.i18n.Localizer;
import app.image.ImageView;

class ImageViewerAction implements ActionListener {
	final DiagramPanel panel;

	ImageViewerAction(final DiagramPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(final ActionEvent e) {
		// imageUrl is set by DiagramModel.getData, so until that has run, or when the payload has
		// no image, a press does nothing.
		final String url = panel.model.imageUrl;
		if (url != null) {
			try {
				final ImageView image = new ImageView(ImageIO.read(new URL(url)));
				
				final DialogBase dialog = new ImageViewer(this, null, null,
						DialogBase.DEFAULT_BUTTONS, image);
				dialog.getOkButton().setVisible(false);
				dialog.getCancelButton().setText(Localizer.translate("Close"));

				// Bindings go on the ancestor-of-focused map, so they fire wherever focus sits
				// inside the dialog.
				final InputMap inputMap = dialog.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
				// Plain 1 logs a marker, Ctrl+0 resets zoom, and Ctrl+= and Ctrl+- zoom in and
				// out.
				inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_1, 0), "1");
				inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_0, KeyEvent.CTRL_DOWN_MASK), "Zoom1");
				inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_EQUALS, KeyEvent.CTRL_DOWN_MASK), "ZoomIn");
				inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_MINUS, KeyEvent.CTRL_DOWN_MASK), "ZoomOut");
				
				final ActionMap actionMap = dialog.getActionMap();
				actionMap.put("1", new LogHereAction(this));
				actionMap.put("Zoom1", new ResetZoomAction(this, image));
				actionMap.put("ZoomIn", new ZoomInAction(this, image));
				actionMap.put("ZoomOut", new ZoomOutAction(this, image));
				
				DialogHost.show(dialog, panel, "Viewer", new Dimension(800, 600));
			}
			catch (final Exception err) {
				JOptionPane.showMessageDialog(panel, Localizer.translate("Failed to load the image"),
						Localizer.translate("Error"), JOptionPane.ERROR_MESSAGE);
			}
		}
	}
}
