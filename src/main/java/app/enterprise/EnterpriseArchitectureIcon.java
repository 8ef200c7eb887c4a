/*
 * Passes PlainIcon a fixed colour and draws its art with the Graphics2D it is given.
 */
package app.enterprise;

import java.awt.Color;
import java.awt.Graphics2D;

import app.ui.icon.PlainIcon;

/**
 * Enterprise architecture: three layers stacked.
 */
public class EnterpriseArchitectureIcon extends PlainIcon {

    public EnterpriseArchitectureIcon() {
        super(new Color(0x2f7d5c));
    }

    @Override
    protected void paintArt(Graphics2D g) {
        // y takes 2, 7 and 12, giving three 14-by-3 outlines five pixels apart.
        for (int y = 2; y < 14; y += 5) {
            g.drawRect(1, y, 14, 3);
        }
    }
}
