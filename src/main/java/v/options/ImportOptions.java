/*
 * Each constant carries the minimum button width that ButtonBarHelper applies.
 */
package v.options;

/**
 * How a button bar lays out its buttons.
 */
public enum ImportOptions {
	/** Every button as wide as the widest, and at least 80 pixels. */
	DEFAULT(80);

	private final int minimumWidth;

	ImportOptions(int minimumWidth) {
		this.minimumWidth = minimumWidth;
	}

	public int getMinimumWidth() {
		return minimumWidth;
	}
}
