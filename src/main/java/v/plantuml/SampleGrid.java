package v.plantuml;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPanel;

import samples.loader.Sample;
import samples.loader.SampleGroup;

/**
 * A grid that displays PlantUML sample tiles in a 2-column layout.
 */
public class SampleGrid extends JPanel {
	private static final int COLUMNS = 2;
	private static final int H_GAP = 5;
	private static final int V_GAP = 5;
	private SampleTile selected = null;
	private List<SampleListener> listeners = new ArrayList<>();

	/**
	 * Creates a new grid with 2 columns.
	 */
	public SampleGrid() {
		// 0 rows lets the row count follow the sample count; e.g. 5 samples fill 3 rows of 2
		// columns.
		setLayout(new GridLayout(0, COLUMNS, H_GAP, V_GAP));
	}

	/**
	 * Adds a selection listener.
	 *
	 * @param listener the listener to add
	 */
	public void addSelectionListener(SampleListener listener) {
		listeners.add(listener);
	}

	/**
	 * Selects the given tile.
	 *
	 * @param tile the tile to select
	 */
	public void select(SampleTile tile) {
		// Only one tile is marked at a time. Reselecting the same tile notifies the listeners
		// again.
		if (selected != null) {
			selected.setSelected(false);
		}
		selected = tile;
		// tile must not be null.
		selected.setSelected(true);
		for (SampleListener listener : listeners) {
			listener.onSelect(tile.getSample());
		}
	}

	/**
	 * @return the selected sample
	 */
	public Sample getSelectedSample() {
		return selected != null ? selected.getSample() : null;
	}

	/**
	 * Displays samples for the selected group.
	 *
	 * @param group the samples to display
	 */
	public void showSamples(SampleGroup group) {
		removeAll();
		// Old tiles are dropped without notifying listeners, so the preview keeps the last code.
		selected = null;
		Sample[] samples = group.getSamples();
		// Sorts the array returned by the group in place.
		Arrays.sort(samples, new SampleNameComparator(this));
		for (Sample sample : samples) {
			SampleTile tile = new SampleTile(sample, this);
			// The FlowLayout wrapper keeps each tile at its fixed 120 size instead of stretching
			// it to the grid cell.
			JPanel p = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
			p.add(tile);
			add(p);
		}
		revalidate();
		repaint();
	}
}
