package v.plantuml;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import app.i18n.Localizer;
import samples.loader.Sample;

/**
 * A tile that represents a PlantUML code sample.
 */
public class SampleTile extends JPanel {

	/**
	 * Used as the preferred, minimum and maximum size, so a tile never stretches. IconUpdater
	 * scales thumbnails to the same 120.
	 */
	private static final int TILE_SIZE = 120;
	static final Color SELECTED_BORDER_COLOR = new Color(0, 120, 215); // Blue
	static final Color DEFAULT_BORDER_COLOR = Color.LIGHT_GRAY;
	final Sample sample;
	final JLabel imageLabel;
	private final JLabel nameLabel;
	boolean selected = false;
	SampleGrid grid;

	/**
	 * Creates a new tile for the given sample and loads its thumbnail.
	 *
	 * @param sample the sample to wrap around
	 * @param grid   the grid notified when the tile is clicked
	 */
	public SampleTile(Sample sample, SampleGrid grid) {
		this.sample = sample;
		this.grid = grid;

		// Tile layout
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createLineBorder(DEFAULT_BORDER_COLOR, 2));
		setPreferredSize(new Dimension(TILE_SIZE, TILE_SIZE));
		setMinimumSize(new Dimension(TILE_SIZE, TILE_SIZE));
		setMaximumSize(new Dimension(TILE_SIZE, TILE_SIZE));

		// Add sample name as title
		nameLabel = new JLabel(sample.getName(), SwingConstants.CENTER);
		nameLabel.setFont(nameLabel.getFont().deriveFont(10f));
		// Use a semi-transparent background for title text
		nameLabel.setOpaque(true);
		// Black at 75% opacity, an alpha of 191 out of 255.
		nameLabel.setBackground(new Color(0, 0, 0, 0.75f));
		nameLabel.setForeground(Color.WHITE);

		add(BorderLayout.SOUTH, nameLabel);

		// Placeholder image while loading
		imageLabel = new JLabel(Localizer.translate("Loading..."), SwingConstants.CENTER);
		imageLabel.setBackground(Color.WHITE);
		imageLabel.setOpaque(true);
		// This text stays until IconUpdater swaps in the thumbnail. It remains if loading fails.
		add(BorderLayout.CENTER, imageLabel);

		// Add selection functionality
		addMouseListener(new TileMouseListener(this));

		// Load thumbnail in a background thread
		loadThumbnail();
	}

	/**
	 * Loads the thumbnail asynchronously to keep UI responsive.
	 */
	private void loadThumbnail() {
		// Each tile starts its own thread, so a group of n samples starts n threads.
		new Thread(new ThumbnailLoader(this)).start();
	}

	/**
	 * @return the enclosed sample
	 */
	public Sample getSample() {
		return sample;
	}

	/**
	 * Sets the selection state of the tile.
	 *
	 * @param selected <code>true</code> if the tile is selected, <code>false</code> otherwise
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
		if (this.selected) {
			// The 3px border keeps a selected tile distinct from the 2px hover border, which uses
			// the same blue.
			setBorder(BorderFactory.createLineBorder(SELECTED_BORDER_COLOR, 3)); // Blue border when selected
			setBackground(new Color(230, 240, 255)); // Light blue background
		} else {
			setBorder(BorderFactory.createLineBorder(DEFAULT_BORDER_COLOR, 2)); // Default border
			// null falls back to the parent's background.
			setBackground(null); // Default background
		}
	}
}
