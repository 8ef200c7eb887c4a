/*
 * Estimates the bold label font size at which a text spans a given width. It measures the text
 * once at 12 points and scales that size linearly.
 */
package app.graphics;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

import javax.swing.UIManager;

/**
 * The size of the bold label font at which a text fits a width.
 */
public class TextFit {

    private final float fontSize;

    private TextFit(float fontSize) {
        this.fontSize = fontSize;
    }

    /** Measures the text at 12 points and scales that size to the width. */
    public static TextFit fit(String text, int width) {
        Font base = UIManager.getFont("Label.font");
        // Falls back to a 12-point sans-serif font when the look and feel defines no label font.
        Font font = (base != null ? base : new Font(Font.SANS_SERIF, Font.PLAIN, 12))
                .deriveFont(Font.BOLD, 12f);
        FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB)
                .getGraphics().getFontMetrics(font);
        // Clamped to 1 so an empty text causes no division by zero. For example, a text 60 pixels
        // wide at 12 points fitted to 120 pixels gives 12 × 120 / 60 = 24 points.
        int textWidth = Math.max(1, metrics.stringWidth(text));
        return new TextFit(12f * width / textWidth);
    }

    public float getFontSize() {
        return fontSize;
    }
}
