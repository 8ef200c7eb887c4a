/*
 * Draws a stick figure with PlainIcon's colour and scaling.
 */
package app.workflow;

import java.awt.Color;
import java.awt.Graphics2D;

import app.ui.icon.PlainIcon;

/**
 * A business actor: a stick figure.
 */
public class BusinessActorIcon extends PlainIcon {

    public BusinessActorIcon() {
        super(new Color(0x9f6b3c));
    }

    @Override
    protected void paintArt(Graphics2D g) {
        g.drawOval(6, 1, 4, 4);
        g.drawLine(8, 5, 8, 10);
        g.drawLine(4, 7, 12, 7);
        // One polyline draws both legs, which meet at the hip point 8,10 where the body ends.
        g.drawPolyline(new int[] {4, 8, 12}, new int[] {15, 10, 15}, 3);
    }
}
