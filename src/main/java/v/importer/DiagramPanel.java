/*
 * Shows one diagram in the import list with a preview button that opens its image, and paints a
 * tilted warning over the panel when the model's status names a problem.
 */
package v.importer;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JPanel;

import app.graphics.IconUtil;
import app.graphics.TextFit;
import app.i18n.Localizer;
import app.icons.PreviewIcon;
import app.swing.GraphicsState;
import app.util.ZoomScaler;
import app.button.ColorButton;

@SuppressWarnings("serial")
public class DiagramPanel extends JPanel {
	public final DiagramModel model;
	public final AbstractButton button;

	public DiagramPanel(final DiagramModel model) {
		this.model = model;

		super.setFocusable(true);

		// Only the button's size is set here; ResizeListener places it at the top right when the
		// panel resizes.
		final Icon icon = IconUtil.resize(new PreviewIcon(), 24, 24);
		button = new ColorButton(icon);
		button.setSize(button.getPreferredSize());
		button.addActionListener(new ImageViewerAction(this));
	}

	@Override
	public void paint(final Graphics g) {
		super.paint(g);
		
		String warning_msg = null;
		// The field is read directly rather than through getStatus, so painting never triggers a
		// fetch, and a pending status draws nothing.
		switch (model.status) {
		case dataNotFound:			
			warning_msg = Localizer.translate("Missing diagram data");
			break;
		case missingDiagramType:			
			warning_msg = Localizer.translate("Missing diagram type");
			break;
		case unsupportedDiagramType:			
			warning_msg = Localizer.translate("Diagram Type not supported");
			break;
		case duplicatedIdDetected:			
			warning_msg = Localizer.translate("Duplicated ID detected");
			break;
		default:
			// Supported or pending
			break;
		}
		
		if (warning_msg != null) {
			// Font and colour are saved alongside GraphicsState, and the finally block restores
			// all three even if drawing throws.
			final GraphicsState save = new GraphicsState(g);
			
			Font prev_font = g.getFont();
			Color prev_color = g.getColor();
			
			try {
				float s = ZoomScaler.getInstance().scale(12.0f);
				Font font = this.getFont().deriveFont(Font.BOLD, s);
				g.setFont(font);
				g.setColor(new Color(255,128,128,192));
				
				FontMetrics fm = g.getFontMetrics();
				
				int w = fm.stringWidth(warning_msg);
				// Leaves 4 px of margin on each side: a 200 px wide panel allows 192 px of text.
				int lw = this.getWidth() - 8;
				
				// Text that is too wide gets a smaller size from TextFit and is measured again.
				if (w > lw) {
					// Reduced size
					s = TextFit.fit(warning_msg, lw).getFontSize();
					g.setFont(g.getFont().deriveFont(s));
					fm = g.getFontMetrics();
					// Update the length
					w = fm.stringWidth(warning_msg);
				}
				
				final int x = w + 4;
				final int h = fm.getHeight();
				if (g instanceof Graphics2D) {
					final Graphics2D g2 = (Graphics2D) g;
					final int col = x - w;
					// With height 15 and ascent 12, the origin sits 47 px down and 4 px in before
					// the text is turned 10 degrees.
					final int line = h + fm.getAscent() + 20;
					g.translate(col, line);
					// Rotate by few degrees
					final double rotate = Math.toRadians(-10);
					g2.rotate(rotate);
					// Draw the text in rotated position
			        g.drawString(warning_msg, 0, 0);
			        // Remove rotation
					g2.rotate(-rotate);
					g.translate(-col, -line);
				}
				else {
					g.drawString(warning_msg, x - w, h + fm.getAscent());
				}
			}
			finally {
				g.setColor(prev_color);
				g.setFont(prev_font);
				save.restore();
			}
		}		
	}
}
