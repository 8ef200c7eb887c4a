/*
 * One shared instance turns a type name into spaced words and draws those words in a rounded blue
 * frame as an icon; nothing is cached, so each icon call measures and paints anew.
 */
package app.core;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The diagram types the program knows by their type names ("ClassDiagram", ...): the name shown
 * for each and its icon, a label drawn with that name.
 */
public final class DiagramCatalog {

    private static final DiagramCatalog INSTANCE = new DiagramCatalog();
    private static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 12);

    private DiagramCatalog() {
    }

    public static DiagramCatalog getInstance() {
        return INSTANCE;
    }

    /** The type name with its words apart: "UseCaseDiagram" gives "Use Case Diagram". */
    public String getDisplayName(String type) {
        // A space goes only where a lower-case letter meets an upper-case one, so a run of
        // capitals stays joined: "XMIDiagram" is returned unchanged.
        return type.replaceAll("(?<=[a-z])(?=[A-Z])", " ");
    }

    public Icon getIcon(String type) {
        String name = getDisplayName(type);
        BufferedImage measure = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        FontMetrics metrics = measure.getGraphics().getFontMetrics(FONT);
        // Leaves 6 pixels either side of the text and 4 above and below it: a name 60 pixels wide
        // at line height 15 gives a 72 by 23 image.
        BufferedImage image = new BufferedImage(metrics.stringWidth(name) + 12,
                metrics.getHeight() + 8, BufferedImage.TYPE_INT_ARGB);
        Graphics g = image.getGraphics();
        g.setColor(new Color(0x3c6e9f));
        g.drawRoundRect(0, 0, image.getWidth() - 1, image.getHeight() - 1, 6, 6);
        g.setFont(FONT);
        g.drawString(name, 6, 4 + metrics.getAscent());
        g.dispose();
        return new ImageIcon(image);
    }
}
