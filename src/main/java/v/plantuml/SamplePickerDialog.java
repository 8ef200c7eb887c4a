package v.plantuml;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;

import v.dialogs.BaseDialog;
import app.i18n.Localizer;
import samples.loader.Sample;
import samples.loader.SampleGroup;
import v.widgets.ButtonBarHelper;

/**
 * Class for displaying a selection of PlantUML code samples in a grid layout.
 */
public class SamplePickerDialog extends BaseDialog {
	/**
	 * Written by SampleLoadTask on its own thread, then read by PopulateButtonsTask on the event
	 * dispatch thread.
	 */
	SampleGroup[] groups;
	private SampleGrid grid;
	/**
	 * Starts empty; PopulateButtonsTask adds one toggle per group.
	 */
	JPanel groupPanel;
	ButtonGroup buttonGroup;
	JTextArea previewArea;
	JScrollPane previewPane;

	/**
	 * Creates a new dialog for displaying PlantUML code samples.
	 */
	public SamplePickerDialog() {
		setTitle(Localizer.translate("Select PlantUML Code Sample"));
		setCloseMode(2);
		setModal(true);
		setDialogSize(900, 750);

		setLayout(new BorderLayout());

		// Top: Group buttons
		add(BorderLayout.NORTH, buildGroupPanel());

		// Center: Sample grid
		grid = new SampleGrid();
		grid.addSelectionListener(new PreviewUpdater(this));
		JScrollPane pane = new JScrollPane(grid);
		pane.getVerticalScrollBar().setUnitIncrement(16);
		pane.setBorder(BorderFactory.createTitledBorder(Localizer.translate("Samples")));

		// Preview panel (right)
		previewArea = new JTextArea();
		previewArea.setEditable(false);
		previewArea.setLineWrap(true);
		previewArea.setWrapStyleWord(true);
		previewPane = new JScrollPane(previewArea);
		previewPane.setBorder(BorderFactory.createTitledBorder(Localizer.translate("Code Preview")));
		// Split sample selector and preview panel
		JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, pane, previewPane);
		// The grid starts 300px wide; the 0.3 resize weight gives it 30% of later size changes.
		splitPane.setDividerLocation(300);
		splitPane.setResizeWeight(0.3);
		add(BorderLayout.CENTER, splitPane);

		// Bottom: Buttons
		add(BorderLayout.SOUTH, buildButtonPanel());
	}

	/**
	 * Loads the sample groups in a background thread and shows them once loaded.
	 */
	public void loadSamples() {
		// Returns immediately; the groups appear once PopulateButtonsTask runs. A failure is
		// reported and leaves the dialog empty.
		new Thread(new SampleLoadTask(this)).start();
	}

	/**
	 * Shows the samples of the given group.
	 *
	 * @param group the group to show
	 */
	void showGroup(SampleGroup group) {
		// Replaces the grid contents and clears the selection.
		grid.showSamples(group);
	}

	/**
	 * Builds the UI for the OK and Cancel buttons.
	 *
	 * @return the button panel
	 */
	private Component buildButtonPanel() {
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton ok = new JButton(Localizer.translate("OK"));
		JButton cancel = new JButton(Localizer.translate("Cancel"));
		panel.add(ok);
		panel.add(cancel);

		setDefaultButton(ok);
		setCancelButton(cancel);

		ok.addActionListener(new OkListener(this));
		cancel.addActionListener(new CancelListener(this));

		ButtonBarHelper buttonBar = new ButtonBarHelper();
		buttonBar.setButtons(new JComponent[] { ok, cancel });
		buttonBar.layout();

		return panel;
	}

	/**
	 * @return the selected sample
	 */
	public Sample getSelectedSample() {
		// null until a tile is clicked, and null again after switching groups.
		return grid.getSelectedSample();
	}

	/**
	 * Builds the "button bar" for switching between sample groups.
	 *
	 * @return the group panel
	 */
	private Component buildGroupPanel() {
		groupPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		// Keeps the group toggles mutually exclusive.
		buttonGroup = new ButtonGroup(); // Group buttons together
		return groupPanel;
	}
}
