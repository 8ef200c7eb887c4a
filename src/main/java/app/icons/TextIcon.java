/*
 * Paints three horizontal lines like a block of writing, optionally on a filled square. The with
 * methods set a colour and return the same icon so calls can be chained. The foreground starts
 * black and the background null, which skips the fill.
 */
package app.icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * A small sign for text: three lines of writing in the foreground colour on a square of the
 * background colour.
 */
public class TextIcon implements Icon {

    private final int size;
    private Color foreground = Color.black;
    private Color background;

    public TextIcon(int size) {
        this.size = size;
    }

    public TextIcon withForeground(Color foreground) {
        this.foreground = foreground;
        return this;
    }

    public TextIcon withBackground(Color background) {
        this.background = background;
        return this;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // The caller's colour is saved and restored at the end, because this paints on the given
        // graphics directly rather than on a copy.
        Color old = g.getColor();
        if (background != null) {
            g.setColor(background);
            g.fillRect(x, y, size, size);
        }
        g.setColor(foreground);
        // Lines at a quarter, a half and three quarters down; the last one shorter.
        for (int i = 1; i <= 3; i++) {
            // Integer division places the lines; at size 16 they fall at y+4, y+8 and y+12, the
            // first two running to x+14 and the last to x+8.
            int lineY = y + size * i / 4;
            int length = i == 3 ? size / 2 : size - 2;
            g.drawLine(x + 1, lineY, x + length, lineY);
        }
        g.setColor(old);
    }

    @Override
    public int getIconWidth() {
        return size;
    }

    @Override
    public int getIconHeight() {
        return size;
    }
}
