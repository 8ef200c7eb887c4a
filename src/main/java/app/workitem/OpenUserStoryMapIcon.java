/*
 * Draws a story map; subclasses can choose the colour through the protected constructor.
 */
package app.workitem;

import java.awt.Color;
import java.awt.Graphics2D;

import app.ui.icon.PlainIcon;

/**
 * A user story map: a row of activities over columns of stories.
 */
public class OpenUserStoryMapIcon extends PlainIcon {

    public OpenUserStoryMapIcon() {
        this(new Color(0xb04a4a));
    }

    protected OpenUserStoryMapIcon(Color color) {
        super(color);
    }

    @Override
    protected void paintArt(Graphics2D g) {
        // Columns start at x 1, 6 and 11, each with a filled activity on top and two outlined
        // stories beneath.
        for (int x = 1; x < 15; x += 5) {
            g.fillRect(x, 1, 4, 3);
            g.drawRect(x, 6, 4, 3);
            g.drawRect(x, 11, 4, 3);
        }
    }
}
