/*
 * Paints the rotate challenge as a circle in three layers. First the background image, clipped to
 * the full disc. Then the rotating image, clipped to a smaller centred disc and turned by the
 * panel's shared angle. Last, an outline ring. It reads size, innerSize and angle from the owning
 * panel, so a change there shows on the next repaint.
 */
package v.captcha;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;

import javax.swing.JPanel;

class CircleImageView extends JPanel {
    Image image;
    Image rotatingImage;
    private final RotatePanel panel;
    CircleImageView(RotatePanel panel) { this.panel = panel; }

    public Dimension getPreferredSize() { return new Dimension(panel.size, panel.size); }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        int w = getWidth(), h = getHeight();
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // Background circle
        g2.setColor(new Color(245, 245, 248));
        g2.fill(new Ellipse2D.Float(0, 0, w, h));
        Ellipse2D.Float clip = new Ellipse2D.Float(0, 0, w, h);
        g2.setClip(clip);
        // Without a decoded background image, the disc is filled a flat grey instead.
        if (image != null) g2.drawImage(image, 0, 0, w, h, null);
        else { g2.setColor(new Color(230, 230, 235)); g2.fill(clip); }
        g2.setClip(null);

        // Rotating smaller image composited on top, rotated by angle around centre.
        // The ring between innerSize and outer size stays showing the static background.
        int cx = w / 2, cy = h / 2;
        int inner = panel.innerSize;
        g2.rotate(Math.toRadians(panel.angle), cx, cy);
        // The clip is set after the rotation, but a circle about the centre is unchanged by it. In
        // a 220 px view with innerSize 150, the disc spans 35 to 185.
        g2.setClip(new Ellipse2D.Float(cx - inner/2, cy - inner/2, inner, inner));
        if (rotatingImage != null) {
            g2.drawImage(rotatingImage, cx - inner/2, cy - inner/2,
                    inner, inner, null);
        }
        g2.setClip(null);

        // Outer ring
        g2.setColor(new Color(60, 80, 110, 200));
        g2.setStroke(new BasicStroke(2));
        g2.draw(new Ellipse2D.Float(2, 2, w - 4, h - 4));
        g2.dispose();
    }
}
