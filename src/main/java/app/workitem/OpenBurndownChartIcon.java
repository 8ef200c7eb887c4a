/*
 * Draws a chart with two axes and a falling line.
 */
package app.workitem;

import java.awt.Color;
import java.awt.Graphics2D;

import app.ui.icon.PlainIcon;

/**
 * A burndown chart: axes and a falling line.
 */
public class OpenBurndownChartIcon extends PlainIcon {

    public OpenBurndownChartIcon() {
        super(new Color(0xb04a4a));
    }

    @Override
    protected void paintArt(Graphics2D g) {
        // The first polyline draws the axes: down the left side, then along the bottom.
        g.drawPolyline(new int[] {1, 1, 15}, new int[] {1, 15, 15}, 3);
        g.drawPolyline(new int[] {3, 7, 10, 14}, new int[] {3, 7, 9, 13}, 4);
    }
}
