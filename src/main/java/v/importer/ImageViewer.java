package v.importer;

import java.awt.Component;

import javax.swing.JLabel;

import app.dialog.DialogBase;
import app.dialog.DialogButton;
import app.i18n.Localizer;
import app.image.ImageView;

/**
 * Dialog that shows a diagram's image in an ImageView, with a hint about panning and zooming. Both
 * closing paths, onClose and onDismiss, just close the dialog, so it keeps no result.
 */
@SuppressWarnings("serial")
class ImageViewer extends DialogBase {
	final ImageView image;
	final ImageViewerAction owner;

	ImageViewer(final ImageViewerAction owner, final String title, final String subtitle,
			final DialogButton[] buttons, final ImageView image) {
		super(title, subtitle, buttons);
		this.owner = owner;
		this.image = image;
	}

	/**
	 * Returning null leaves the dialog without a header component.
	 */
	public Component getHeader() {
		return null;
	}

	@Override
	public Component getImageComponent() {
		return image.getComponent();
	}

	@Override
	protected Component createHintLabel() {
		return new JLabel(Localizer.translate("Drag to pan \u2022 Ctrl + Scroll to zoom"));
	}

	@Override
	public void onClose() {
		super.closeDialog();
	}

	@Override
	protected void onDismiss() {
		super.closeDialog();
	}
}
