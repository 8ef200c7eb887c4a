/*
 * Makes a JButton that paints none of the look and feel's background, border or focus mark.
 * paintComponent fills a rounded, translucent black rectangle while the button is pressed or
 * hovered, then lets Swing paint the icon on top.
 */
package app.button;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A flat button that shows only its icon; under the mouse or pressed, a tint marks it.
 */
public class ColorButton extends JButton {

    private static final Color ROLLOVER = new Color(0, 0, 0, 24);
    private static final Color PRESSED = new Color(0, 0, 0, 48);

    public ColorButton(Icon icon) {
        super(icon);
        setContentAreaFilled(false);
        setBorderPainted(false);
        setFocusPainted(false);
        setRolloverEnabled(true);
        setOpaque(false);
    }

    @Override
    protected void paintComponent(Graphics g) {
        if (getModel().isPressed() || getModel().isRollover()) {
            // Pressed takes precedence over rollover, giving the darker alpha of 48 instead of 24.
            g.setColor(getModel().isPressed() ? PRESSED : ROLLOVER);
            g.fillRoundRect(0, 0, getWidth(), getHeight(), 6, 6);
        }
        super.paintComponent(g);
    }
}
