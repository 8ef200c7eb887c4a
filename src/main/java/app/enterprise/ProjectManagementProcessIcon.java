/*
 * Passes PlainIcon a fixed colour and draws two polygon outlines as its art.
 */
package app.enterprise;

import java.awt.Color;
import java.awt.Graphics2D;

import app.ui.icon.PlainIcon;

/**
 * A project management process: two chevrons in a row.
 */
public class ProjectManagementProcessIcon extends PlainIcon {

    public ProjectManagementProcessIcon() {
        super(new Color(0x2f7d5c));
    }

    @Override
    protected void paintArt(Graphics2D g) {
        // Points run top-left, top-right, tip at (9,8), bottom-right, bottom-left, notch at (3,8);
        // the second chevron repeats the shape shifted right, its left edge at 8 just overlapping
        // the first tip.
        g.drawPolygon(new int[] {1, 7, 9, 7, 1, 3}, new int[] {4, 4, 8, 12, 12, 8}, 6);
        g.drawPolygon(new int[] {8, 13, 15, 13, 8, 10}, new int[] {4, 4, 8, 12, 12, 8}, 6);
    }
}
