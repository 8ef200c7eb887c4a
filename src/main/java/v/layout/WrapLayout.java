/*
 * Computes FlowLayout sizes that allow for wrapping. Preferred and minimum size run the same
 * row-filling loop, with the components' preferred or minimum sizes. It wraps against the width a
 * WidthProvider reports, or else the container's own width. Placing the components is still left
 * to FlowLayout.
 */
package v.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

import app.view.WidthProvider;

/**
 * A FlowLayout whose preferred size wraps its components into rows as wide as the width it is
 * given, so that a scroll pane shows all the rows.
 */
public class WrapLayout extends FlowLayout {
	private WidthProvider widthProvider;

	public WrapLayout(final int align, final int hgap, final int vgap) {
		super(align, hgap, vgap);
	}

	/**
	 * Sets what tells the width to wrap to; without one, the container's own width is used.
	 */
	public void setWidthProvider(final WidthProvider widthProvider) {
		this.widthProvider = widthProvider;
	}

	@Override
	public Dimension preferredLayoutSize(final Container target) {
		return layoutSize(target, true);
	}

	@Override
	public Dimension minimumLayoutSize(final Container target) {
		return layoutSize(target, false);
	}

	private Dimension layoutSize(final Container target, final boolean preferred) {
		// Holds the AWT tree lock, so the component list and sizes don't change mid-count.
		synchronized (target.getTreeLock()) {
			int width = widthProvider != null ? widthProvider.getVisibleWidth() : target.getWidth();
			// Before the first layout there is no width yet: everything goes in one row.
			if (width <= 0) {
				width = Integer.MAX_VALUE;
			}
			final Insets insets = target.getInsets();
			// The usable row width: the width less the insets and one horizontal gap on each side.
			final int maxWidth = width - (insets.left + insets.right + getHgap() * 2);
			int totalWidth = 0;
			int totalHeight = 0;
			int rowWidth = 0;
			int rowHeight = 0;
			for (final Component c : target.getComponents()) {
				if (!c.isVisible()) {
					continue;
				}
				final Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
				// A component that would overflow a non-empty row starts a new one, and one wider
				// than the row still gets a row; with maxWidth 200, hgap 5 and widths 90, 90, 30,
				// the row reaches 185, adding 30 would give 220, so 30 wraps.
				if (rowWidth > 0 && rowWidth + getHgap() + d.width > maxWidth) {
					totalWidth = Math.max(totalWidth, rowWidth);
					totalHeight += rowHeight + getVgap();
					rowWidth = 0;
					rowHeight = 0;
				}
				rowWidth += (rowWidth > 0 ? getHgap() : 0) + d.width;
				rowHeight = Math.max(rowHeight, d.height);
			}
			totalWidth = Math.max(totalWidth, rowWidth);
			totalHeight += rowHeight;
			// Adds the insets and the outer gaps back around the widest row and the summed
			// heights.
			return new Dimension(totalWidth + insets.left + insets.right + getHgap() * 2,
					totalHeight + insets.top + insets.bottom + getVgap() * 2);
		}
	}
}
