package v.captcha;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * Slide puzzle view: a background image and a separate small piece
 * image drawn at the draggable X position and the target Y.
 */
class PieceView extends JPanel {
    Image image;
    Image pieceImage;
    int pieceX;
    private final SlidePanel panel;

    PieceView(SlidePanel panel) { this.panel = panel; }

    public Dimension getPreferredSize() { return new Dimension(panel.width, panel.height); }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        g.setColor(new Color(245, 245, 248));
        // Fills and draws to the challenge size rather than the component size. If the view is
        // laid out larger, the extra area is left unpainted.
        g.fillRect(0, 0, panel.width, panel.height);

        // background image
        if (image != null) {
            g.drawImage(image, 0, 0, panel.width, panel.height, null);
        }

        // draw the piece at the draggable X and the target Y
        if (pieceImage != null && panel.challenge != null) {
            int pw = panel.challenge.thumbWidth;
            int ph = panel.challenge.thumbHeight;
            int py = panel.challenge.displayY;
            // The piece's left edge follows the slider. It is scaled to the challenge's thumbWidth
            // × thumbHeight, which is why a loaded challenge is required.
            g.drawImage(pieceImage, pieceX, py, pw, ph, null);
        }
    }
}
