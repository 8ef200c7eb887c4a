/*
 * Draws a task list; the protected constructor lets subclasses choose the colour.
 */
package app.workitem;

import java.awt.Color;
import java.awt.Graphics2D;

import app.ui.icon.PlainIcon;

/**
 * A task list: three ticked boxes with a line each.
 */
public class OpenTasifierIcon extends PlainIcon {

    public OpenTasifierIcon() {
        this(new Color(0xb04a4a));
    }

    protected OpenTasifierIcon(Color color) {
        super(color);
    }

    @Override
    protected void paintArt(Graphics2D g) {
        // Rows start at y 1, 6 and 11; each line sits at y plus 2, across the height of its box.
        for (int y = 1; y < 15; y += 5) {
            g.drawRect(1, y, 3, 3);
            g.drawLine(7, y + 2, 15, y + 2);
        }
    }
}
