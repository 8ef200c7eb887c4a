/*
 * Draws a horizontal slider track with a draggable 44-pixel square thumb and keeps the thumb
 * position within the track. SliderMouseListener moves the thumb through setThumbX and submits on
 * release. Each move fires a thumbX property change for any listeners.
 */
package v.captcha;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

class SliderPanel extends JPanel {
    final SlidePanel owner;
    private int width = 300;
    int thumbX;

    void setWidth(int w) {
        this.width = w;
        // Preferred size depends on width, hence the revalidate.
        revalidate();
        repaint();
    }

    void setThumbX(int x) {
        // Clamps to the range 0 to width-44; with width 300, x = -5 gives 0 and x = 400 gives 256.
        // Widths under 44 pin the thumb at 0.
        int maxX = Math.max(0, width - 44);
        thumbX = Math.max(0, Math.min(maxX, x));
        // A null old value makes the event fire even when the position is unchanged.
        firePropertyChange("thumbX", null, thumbX);
        repaint();
    }

    SliderPanel(SlidePanel owner) {
        this.owner = owner;
        setOpaque(false);
        SliderMouseListener ml = new SliderMouseListener(this);
        addMouseListener(ml);
        addMouseMotionListener(ml);
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(width, 50);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Works on a copy of the Graphics so the hints, paint and stroke set here do not carry
        // over to other painting; the copy is disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Track
        int trackY = 25 - 4;
        // The track is 8 high, centred on y 25 (half the 50-pixel height), and inset 8 pixels on
        // each side.
        int trackH = 8;
        g2.setColor(new Color(0, 0, 0, 20));
        // A translucent copy 2 pixels lower, painted first, acts as the track's shadow.
        g2.fillRoundRect(8, trackY + 2, width - 16, trackH, trackH, trackH);
        g2.setPaint(new GradientPaint(0, trackY, new Color(230, 234, 240), 0, trackY + trackH, new Color(200, 208, 220)));
        g2.fillRoundRect(8, trackY, width - 16, trackH, trackH, trackH);
        g2.setColor(new Color(170, 178, 190));
        g2.drawRoundRect(8, trackY, width - 16, trackH, trackH, trackH);
        // Thumb: raised button with directional arrow
        int tx = thumbX;
        // The thumb's top is at y 4, so its 44 pixels span 4 to 48 of the 50-pixel height.
        int ty = 25 - 22 + 1;
        // Shadow
        g2.setColor(new Color(0, 0, 0, 35));
        g2.fillRoundRect(tx + 2, ty + 3, 44, 44, 12, 12);
        // Body gradient
        g2.setPaint(new GradientPaint(0, ty, new Color(90, 165, 240), 0, ty + 44, new Color(40, 120, 220)));
        g2.fillRoundRect(tx, ty, 44, 44, 12, 12);
        g2.setColor(new Color(30, 100, 200));
        g2.drawRoundRect(tx, ty, 44, 44, 12, 12);
        // Arrow >>
        g2.setColor(new Color(255, 255, 255, 220));
        g2.setStroke(new BasicStroke(2f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        // The two chevrons are drawn around the thumb's centre.
        int cx = tx + 22;
        int cy = ty + 22;
        g2.drawLine(cx - 6, cy - 5, cx - 1, cy);
        g2.drawLine(cx - 1, cy,     cx - 6, cy + 5);
        g2.drawLine(cx + 1, cy - 5, cx + 6, cy);
        g2.drawLine(cx + 6, cy,     cx + 1, cy + 5);
        g2.dispose();
    }
}
