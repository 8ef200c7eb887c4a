package app.util;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.UIManager;

/**
 * The display zoom: sizes laid out for the standard 12 point label font grow or shrink with the
 * font the look and feel uses.
 */
public class ZoomScaler {

    private static ZoomScaler instance;

    private final float factor;

    private ZoomScaler(float factor) {
        this.factor = factor;
    }

    public static synchronized ZoomScaler getInstance() {
        if (instance == null) {
            Font font = UIManager.getFont("Label.font");
            instance = new ZoomScaler(font == null ? 1f : font.getSize2D() / 12f);
        }
        return instance;
    }

    /** The size at this zoom of a size laid out at 100%. */
    public int scale(int size) {
        return Math.round(size * factor);
    }

    /** The size at 100% of a size shown at this zoom. */
    public int unscale(int size) {
        return Math.round(size / factor);
    }

    public Rectangle scaleBounds(Rectangle bounds) {
        return new Rectangle(scale(bounds.x), scale(bounds.y), scale(bounds.width),
                scale(bounds.height));
    }

    public Rectangle unscaleBounds(Rectangle bounds) {
        return new Rectangle(unscale(bounds.x), unscale(bounds.y), unscale(bounds.width),
                unscale(bounds.height));
    }

    public float scale(float size) {
        return size * factor;
    }

    public Dimension scale(Dimension size) {
        return new Dimension(scale(size.width), scale(size.height));
    }
}
