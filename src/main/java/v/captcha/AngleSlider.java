/*
 * Draws a horizontal angle slider with a rounded track, ticks and a draggable knob, and holds the
 * current angle in degrees. SliderMouseHandler turns mouse positions into angles through
 * pixelToAngle and calls setAngle. setAngle wraps the value, fires an angle property change for
 * the panel's listener and repaints. paintComponent maps the angle back to a knob position with
 * angleToPixel.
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

class AngleSlider extends JPanel {
    final RotatePanel panel;
    double angle = 0;
    boolean dragging;

    /**
     * Wraps any input into 0 up to but not including 360, so -90 becomes 270 and 360 becomes 0.
     * Passing null as the old value makes the change fire on every call, even when the angle is
     * unchanged.
     */
    void setAngle(double a) {
        while (a < 0) a += 360;
        while (a >= 360) a -= 360;
        this.angle = a;
        firePropertyChange("angle", null, a);
        repaint();
    }

    AngleSlider(RotatePanel panel) {
        this.panel = panel;
        setOpaque(false);
        SliderMouseHandler mouseHandler = new SliderMouseHandler(this);
        addMouseListener(mouseHandler);
        addMouseMotionListener(mouseHandler);
    }

    public Dimension getPreferredSize() { return new Dimension(280, 44); }

    // 248 px of knob travel: 280 px slider width minus the 32 px knob
    double pixelToAngle(int px) {
        return (double) px / Math.max(1, 248) * 360.0;
    }

    /**
     * Inverse of pixelToAngle, rounded to whole pixels, giving the knob's left edge: 90° maps to
     * 62 px and 180° to 124 px.
     */
    final int angleToPixel(double a) {
        return (int) Math.round(a / 360.0 * Math.max(1, 248));
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        int cy = 22;
        int trackY = cy - 4;
        int trackH = 8;

        // track shadow
        g2.setColor(new Color(0, 0, 0, 20));
        g2.fillRoundRect(8, trackY + 2, 264, trackH, trackH, trackH);
        // track base
        g2.setPaint(new GradientPaint(0, trackY, new Color(230, 234, 240), 0, trackY+trackH, new Color(200, 208, 220)));
        g2.fillRoundRect(8, trackY, 264, trackH, trackH, trackH);
        g2.setColor(new Color(170, 178, 190));
        g2.drawRoundRect(8, trackY, 264, trackH, trackH, trackH);

        // tick marks
        g2.setColor(new Color(140, 150, 165));
        g2.setStroke(new BasicStroke(1));
        // Each tick sits under the knob centre for 0, 90, 180, 270 and 360 degrees, offset by half
        // the knob width, at x = 16, 78, 140, 202 and 264.
        for (int deg = 0; deg <= 360; deg += 90) {
            int tx = 16 + angleToPixel(deg);
            g2.drawLine(tx, trackY + trackH + 1, tx, trackY + trackH + 4);
        }

        // knob
        int knobX = angleToPixel(angle);
        int knobY = cy - 16 + 1;
        // knob shadow
        g2.setColor(new Color(0, 0, 0, 35));
        g2.fillRoundRect(knobX + 2, knobY + 3, 32, 32, 10, 10);
        // knob body
        g2.setPaint(new GradientPaint(0, knobY, new Color(90, 165, 240), 0, knobY + 32, new Color(40, 120, 220)));
        g2.fillRoundRect(knobX, knobY, 32, 32, 10, 10);
        g2.setColor(new Color(30, 100, 200));
        g2.drawRoundRect(knobX, knobY, 32, 32, 10, 10);
        // arrow glyph
        g2.setColor(new Color(255, 255, 255, 230));
        g2.setStroke(new BasicStroke(2f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        int cxk = knobX + 16, cyk = knobY + 16;
        g2.drawArc(cxk - 7, cyk - 7, 14, 14, 30, 300);
        int[] ax = {cxk + 5, cxk + 1, cxk + 5};
        int[] ay = {cyk - 6, cyk - 1, cyk + 4};
        g2.fillPolygon(ax, ay, 3);
        g2.dispose();
    }
}
