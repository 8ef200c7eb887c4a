/*
 * Draws a grey card with text lines through PlainIcon.
 */
package app.workitem;

import java.awt.Color;
import java.awt.Graphics2D;

import app.ui.icon.PlainIcon;

/**
 * A work item: a card with lines of text.
 */
public class DefaultWorkItemIcon extends PlainIcon {

    public DefaultWorkItemIcon() {
        super(new Color(0x808080));
    }

    @Override
    protected void paintArt(Graphics2D g) {
        g.drawRect(2, 1, 12, 14);
        // The lines fall at y 4, 7 and 10, giving three rows inside the card.
        for (int y = 4; y < 13; y += 3) {
            g.drawLine(4, y, 12, y);
        }
    }
}
