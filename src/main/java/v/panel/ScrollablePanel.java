/*
 * Implements Scrollable so a scroll pane sizes the viewport to the panel's preferred size and
 * scrolls 16 pixels per arrow step. A block step moves a full visible page. Tracking the viewport
 * width but not its height makes a wrapping layout refit the width and scroll vertically.
 */
package v.panel;

import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;

/**
 * A panel in a scroll pane that takes the width of the viewport, so its layout wraps to it, and
 * scrolls vertically.
 */
public class ScrollablePanel extends JPanel implements Scrollable {

	private static final int UNIT = 16;

	public ScrollablePanel(final LayoutManager layout) {
		super(layout);
	}

	public Dimension getPreferredScrollableViewportSize() {
		return getPreferredSize();
	}

	public int getScrollableUnitIncrement(final Rectangle visibleRect, final int orientation,
			final int direction) {
		return UNIT;
	}

	public int getScrollableBlockIncrement(final Rectangle visibleRect, final int orientation,
			final int direction) {
		// A block is the whole visible extent along the scrolling axis.
		return orientation == SwingConstants.VERTICAL ? visibleRect.height : visibleRect.width;
	}

	public boolean getScrollableTracksViewportWidth() {
		return true;
	}

	public boolean getScrollableTracksViewportHeight() {
		return false;
	}
}
