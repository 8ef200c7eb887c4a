/*
 * Draws a board split into three columns with one card in each.
 */
package app.workitem;

import java.awt.Color;
import java.awt.Graphics2D;

import app.ui.icon.PlainIcon;

/**
 * A scrum board: three columns with cards.
 */
public class OpenScrumBoardIcon extends PlainIcon {

    public OpenScrumBoardIcon() {
        super(new Color(0xb04a4a));
    }

    @Override
    protected void paintArt(Graphics2D g) {
        g.drawRect(1, 1, 14, 14);
        // Dividers at x 6 and 10 make the three columns; each fillRect below puts one card in a
        // column.
        g.drawLine(6, 1, 6, 15);
        g.drawLine(10, 1, 10, 15);
        g.fillRect(2, 3, 3, 2);
        g.fillRect(7, 6, 2, 2);
        g.fillRect(11, 3, 3, 2);
    }
}
