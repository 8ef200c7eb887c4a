/*
 * A singleton cache that renders SVG text with JSVG into ImageIcons, keyed by the full SVG text.
 * load checks the map, draws on a miss and keeps only successful results.
 */
package v.resources;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import com.github.weisj.jsvg.SVGDocument;
import com.github.weisj.jsvg.geometry.size.FloatSize;
import com.github.weisj.jsvg.parser.SVGLoader;

/**
 * Turns SVG text into icons, drawing each distinct text once.
 */
public final class ImageCache {
	private static final ImageCache INSTANCE = new ImageCache();

	private final Map<String, Icon> icons = new ConcurrentHashMap<>();

	private ImageCache() {
	}

	public static ImageCache getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the SVG drawn at its own size, or null when the text is no SVG
	 */
	public Icon load(String svg) {
		// Get and put are separate steps, so two threads missing at once may both draw; each put
		// stores an icon of the same text.
		Icon icon = icons.get(svg);
		if (icon == null) {
			icon = draw(svg);
			// Failures are not stored, so a text that is not SVG is parsed again on every call;
			// ConcurrentHashMap would also reject a null value.
			if (icon != null) {
				icons.put(svg, icon);
			}
		}
		return icon;
	}

	private static Icon draw(String svg) {
		SVGDocument document = new SVGLoader().load(
				new ByteArrayInputStream(svg.getBytes(StandardCharsets.UTF_8)));
		if (document == null) {
			return null;
		}
		FloatSize size = document.size();
		// Sizes are rounded up and kept at least 1 pixel, since BufferedImage rejects zero; a 10.2
		// by 0 document gives an 11 by 1 image.
		BufferedImage image = new BufferedImage(Math.max(1, (int) Math.ceil(size.width)),
				Math.max(1, (int) Math.ceil(size.height)), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		document.render(null, g);
		g.dispose();
		return new ImageIcon(image);
	}
}
