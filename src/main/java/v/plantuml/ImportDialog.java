package v.plantuml;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import v.controls.FileField;
import v.dialogs.BaseDialog;
import app.dialog.DialogHost;
import app.i18n.Localizer;
import app.importer.DiagramImporter;
import app.importer.Source;
import diagram.data.DataModel;
import v.options.ImportOptions;
import samples.loader.Sample;
import v.widgets.ButtonBarHelper;

/**
 * Import dialog with two tabs: one for PlantUML code input (with sample loading support),
 * and one for file upload. The import is executed by the enclosed {@link #importer}.
 * Execution feedback is provided by the enclosed {@link #logList}.
 */
public class ImportDialog extends BaseDialog {
	private final DataModel workspace;
	FileField fileField;
	private JButton browseButton;
	private DefaultListModel<LogEntry> logModel;
	private JList<LogEntry> logList;
	private DiagramImporter importer;
	JTextArea codeArea;
	/** Flag indicating if any error occurred. */
	boolean hasErrors = false;
	JTabbedPane tabs;
	private JTextField nameField;

	private static String code = """
            @startuml
            left to right direction

            actor "Customer" as user
            actor "Bank Technician" as tech

            rectangle "ATM System" {
              user -- (Check Balance)
              user -- (Withdraw Cash)
              user -- (Deposit Funds)
             \s
              (Maintenance) -- tech
              (Repair) -- tech
            }

            @enduml""";

	/**
	 * Creates a new import dialog.
	 *
	 * @param workspace the workspace model
	 */
	public ImportDialog(DataModel workspace) {
		this.workspace = workspace;

		setCloseMode(2);
		setDialogSize(750, 850);
		setTitle(Localizer.translate("Import PlantUML"));
		setLayout(new BorderLayout());

		// Split the center window in two
		JSplitPane pane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true);
		pane.setTopComponent(buildInputPanel());
		pane.setBottomComponent(buildLogPanel());
		pane.setResizeWeight(0.8); // Top component gets 80%
		pane.setBorder(null);

		super.add(BorderLayout.CENTER, pane);
		super.add(BorderLayout.SOUTH, buildButtonPanel());
		// The reporter writes back into this dialog's log model and its hasErrors flag.
		importer = new DiagramImporter(workspace, new ImportLogListener(this));
	}

	/**
	 * Saves the current state, including the code in the code panel.
	 */
	@Override
	protected void saveState() {
		// Copies the text into the static field before the base class saves, so the next dialog
		// starts with it.
		code = codeArea.getText();
		super.saveState();
	}

	/**
	 * Builds the UI for entering the input, containing both PlantUML file and code
	 * input.
	 *
	 * @return the input panel
	 */
	private Component buildInputPanel() {
		JPanel panel = new JPanel();

		tabs = new JTabbedPane();
		// Tab order matters: ImportTask treats index 0 as the Code tab and any other index as File
		// Upload.
		tabs.addTab(Localizer.translate("Code"), buildCodePanel());
		tabs.addTab(Localizer.translate("File Upload"), buildFilePanel());

		// Diagram name
		nameField = new JTextField();
		JLabel label = new JLabel(Localizer.translate("Diagram name: "));
		label.setDisplayedMnemonic('d');
		label.setLabelFor(nameField);
		JPanel p = new JPanel(new BorderLayout(5, 0));
		p.add(label, BorderLayout.WEST);
		p.add(nameField, BorderLayout.CENTER);
		p.setBorder(BorderFactory.createEmptyBorder(0, 0, 8, 0));

		panel.setLayout(new BorderLayout());
		panel.add(BorderLayout.NORTH, p);
		panel.add(BorderLayout.CENTER, tabs);
		panel.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
		return panel;
	}

	/**
	 * Builds the UI for entering the input.
	 *
	 * @return the input panel
	 */
	private Component buildCodePanel() {
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		JPanel topPanel = new JPanel(new BorderLayout());
		JLabel label = new JLabel(Localizer.translate("PlantUML code: "));
		label.setDisplayedMnemonic('p');
		topPanel.add(label, BorderLayout.WEST);
		topPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));

		// Add "Load from Sample" button
		JButton loadSampleButton = new JButton(Localizer.translate("Load from Sample..."));
		loadSampleButton.addActionListener(new LoadSampleListener(this));
		loadSampleButton.setMnemonic('s');
		topPanel.add(loadSampleButton, BorderLayout.EAST);
		panel.add(topPanel, BorderLayout.NORTH);
		codeArea = new JTextArea();
		// Starts with the static code: the built-in sample on first use, then whatever saveState
		// last kept.
		codeArea.setText(code);
		panel.add(new JScrollPane(codeArea), BorderLayout.CENTER);
		label.setLabelFor(codeArea);

		return panel;
	}

	/**
	 * Loads the code of a selected sample.
	 */
	final void loadSample() {
		SamplePickerDialog dialog = new SamplePickerDialog();
		DialogHost host = DialogHost.create(SwingUtilities.getRoot(this), true, 2);
		host.setContent(dialog);
		dialog.loadSamples();
		host.display();
		// OkListener sets 0 and CancelListener sets 2, so a cancelled picker changes nothing.
		if (host.getResult() == 0) {
			Sample sample = dialog.getSelectedSample();
			// OK without a selected tile leaves the code and the name untouched.
			if (sample != null) {
				codeArea.setText(sample.getCode());

				// Scroll to the top of the text area
				codeArea.setCaretPosition(0);
				JScrollPane scrollPane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, codeArea);
				if (scrollPane != null) {
					scrollPane.getVerticalScrollBar().setValue(0);
				}
				// Replaces any name the user typed with the sample's name.
				nameField.setText(sample.getName());
			}
		}
	}

	/**
	 * Builds the UI for uploading a PlantUML file.
	 *
	 * @return the file panel
	 */
	private Component buildFilePanel() {
		JPanel panel = new JPanel(new GridBagLayout());

		GridBagConstraints constraints = new GridBagConstraints();
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.weightx = 1;
		constraints.gridwidth = 1;

		// Row 0: File upload
		constraints.gridy = 0;
		panel.add(buildFileRow(), constraints);
		// The empty filler panel in row 1 takes all extra height (weighty 1), which pushes the
		// file row to the top.
		constraints.gridy = 1;
		constraints.weighty = 1;
		constraints.fill = GridBagConstraints.BOTH;
		panel.add(new JPanel(), constraints);

		return panel;
	}

	/**
	 * Builds the row of the file panel, with the text field for entering the path
	 * and the "..." button to open a file chooser.
	 *
	 * @return the panel with the upload field
	 */
	private Component buildFileRow() {
		JPanel p = new JPanel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();

		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1;

		// "PlantUML file" title
		JLabel label = new JLabel(Localizer.translate("PlantUML file: "));
		label.setDisplayedMnemonic('f');
		c.gridy = 0;
		c.insets = new Insets(0, 0, 2, 0);
		p.add(label, c);

		c.gridy = 1;
		c.insets = new Insets(2, 0, 0, 0);
		JPanel p1 = new JPanel(new BorderLayout());
		fileField = new FileField();
		label.setLabelFor(fileField);

		browseButton = new JButton("...");
		browseButton.addActionListener(new BrowseFileListener(this));
		p1.add(fileField, BorderLayout.CENTER);
		p1.add(browseButton, BorderLayout.EAST);
		p.add(p1, c);

		return p;
	}

	/**
	 * Builds the log output window.
	 *
	 * @return the log output panel
	 */
	private JPanel buildLogPanel() {
		JPanel panel = new JPanel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(0, 0, 2, 0); // Bottom margin
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1;
		c.gridx = 0;

		// Log output title
		c.gridy = 0;
		JLabel label = new JLabel(Localizer.translate("Log messages: "));
		label.setDisplayedMnemonic('L');
		panel.add(label, c);

		// Log list
		c.gridy = 1;
		c.fill = GridBagConstraints.BOTH;
		c.weighty = 1;
		c.insets = new Insets(0, 0, 0, 0);

		logModel = new DefaultListModel<>();
		logList = new JList<>(logModel);
		label.setLabelFor(logList);
		logList.setCellRenderer(new LogCellRenderer(this));

		JScrollPane pane = new JScrollPane(logList);
		// 100 is the log's starting height. The split pane's 0.8 resize weight leaves it only 20%
		// of any extra space.
		pane.setPreferredSize(new Dimension(400, 100));
		panel.add(pane, c);
		return panel;
	}

	/**
	 * Builds the import and close buttons.
	 *
	 * @return the button panel
	 */
	private Component buildButtonPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.RIGHT));

		JButton importButton = new JButton(Localizer.translate("Import"));
		importButton.setMnemonic('I');
		JButton closeButton = new JButton(Localizer.translate("Close"));
		closeButton.setMnemonic('C');
		panel.add(importButton);
		panel.add(closeButton);

		ButtonBarHelper buttonBar = new ButtonBarHelper();
		buttonBar.setButtons(new JComponent[] { importButton, closeButton });
		buttonBar.layout(ImportOptions.DEFAULT);

		setDefaultButton(importButton);
		setCancelButton(closeButton);

		importButton.addActionListener(new ImportButtonListener(this));
		closeButton.addActionListener(new CloseListener(this));
		return panel;
	}

	/**
	 * Starts the import in a background thread, which passes either a text source
	 * built from the code area or a file source for the selected PlantUML file to
	 * {@link #importSources(List)}.
	 */
	final void startImport() {
		// Reset before the thread starts, so an error from a previous run cannot block the
		// auto-close.
		hasErrors = false;
		clearLog();
		// The import runs off the event dispatch thread. Log lines and the close come back through
		// invokeLater.
		new Thread(new ImportTask(this)).start();
	}

	/**
	 * @return the diagram name, or <code>null</code> if not provided
	 */
	final String getDiagramName() {
		// Whitespace-only input counts as no name.
		String s = nameField.getText().trim();
		return s.length() == 0 ? null : s;
	}

	/**
	 * Imports the given sources and closes the dialog if no error was reported.
	 *
	 * @param sources the sources to import, being either text or file sources
	 */
	void importSources(List<Source> sources) {
		// Called on the import thread, so neither the import nor the sleep below blocks the UI.
		importer.importAll(sources);
		// ImportLogListener.error sets this flag directly, not through invokeLater, so it is
		// already set when importAll returns. With errors, the dialog stays open to show them.
		if (!hasErrors) {
			try {
				Thread.sleep(150); // Short delay before closing
			} catch (InterruptedException e) {
				// Ignore
			}
			// Closing is posted to the event dispatch thread.
			SwingUtilities.invokeLater(new ShowResultsTask(this));
		}
	}

	/**
	 * Appends errors to the list, one entry per line.
	 *
	 * @param errors the errors to append
	 */
	void appendErrors(String errors) {
		// \R matches any line break (\n, \r\n or \r); e.g. "a\r\nb" gives two red entries. split
		// drops trailing empty lines, but an empty string still yields one empty entry.
		for (String s : errors.split("\\R")) {
			logModel.addElement(new LogEntry(s, true));
		}
	}

	/**
	 * Appends a message to the list.
	 *
	 * @param message the message to append
	 */
	void appendMessage(String message) {
		logModel.addElement(new LogEntry(message, false));
	}

	/**
	 * Clears all log entries.
	 */
	private void clearLog() {
		logModel.clear();
	}
}
