/*
 * Paints the click challenge's main image stretched to the owning panel's width and height. On top
 * it draws one blue disc per recorded click, labelled with its 1-based order number. Size and
 * clicks are read from the ChallengePanel on every paint.
 */
package v.captcha;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

import javax.swing.JPanel;

class ImagePanel extends JPanel {
    Image image;
    final ChallengePanel panel;

    ImagePanel(ChallengePanel panel) {
        this.panel = panel;
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(panel.width, panel.height);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        g.setColor(new Color(245, 245, 248));
        // This background fill is what shows when no image was decoded.
        g.fillRect(0, 0, panel.width, panel.height);
        if (image != null) {
            g.drawImage(image, 0, 0, panel.width, panel.height, null);
        }
        g.setColor(new Color(0, 120, 255));
        for (int i = 0; i < panel.clicks.size(); i++) {
            Point p = panel.clicks.get(i);
            // A 16-pixel disc centred on the click point.
            g.fillOval(p.x - 8, p.y - 8, 16, 16);
            g.setColor(Color.WHITE);
            g.drawString(String.valueOf(i + 1), p.x - 4, p.y + 4);
            // The colour is reset because drawString switched it to white.
            g.setColor(new Color(0, 120, 255));
        }
    }
}
