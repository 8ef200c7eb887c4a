/*
 * Drives the whole running program through Swing to test the PlantUML import dialog: each test
 * opens the dialog from the File menu, fills or clicks it and polls until the dialog or the
 * project's diagram list shows the result. Component reads and edits run on the event thread
 * through onEdt, while clicks are posted with invokeLater and followed by a wait in until.
 */
package v.plantuml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import app.core.ApplicationContext;
import app.core.Main;
import app.diagram.DiagramModel;

public class ImportDialogTest {

	ApplicationContext context;

	@BeforeEach
	void start() throws Exception {
		Main.main(new String[0]);
		// The empty task returns only once the event thread has run everything queued before it,
		// so whatever Main.main posted there is done before the context is read.
		SwingUtilities.invokeAndWait(() -> { });
		context = ApplicationContext.getInstance();
	}

	/**
	 * Checks up to 300 times, 50 ms apart (about 15 seconds), and returns the first value that is
	 * neither null nor Boolean.FALSE, so a Boolean check waits for true and a lookup waits for a
	 * find.
	 */
	public static <T> T until(Callable<T> found) throws Exception {
		for (int i = 0; i < 300; i++) {
			T value = onEdt(found);
			if (value != null && !Boolean.FALSE.equals(value)) {
				return value;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}

	static <T> T onEdt(Callable<T> call) throws Exception {
		// The list carries the result out of the lambda; anything the call throws, AssertionError
		// included, reaches the caller wrapped in InvocationTargetException by invokeAndWait.
		List<T> result = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.add(call.call());
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		return result.get(0);
	}

	public static <T extends Component> List<T> all(Container root, Class<T> kind) {
		List<T> found = new ArrayList<>();
		for (Component child : root.getComponents()) {
			if (kind.isInstance(child)) {
				found.add(kind.cast(child));
			}
			if (child instanceof Container) {
				found.addAll(all((Container) child, kind));
			}
		}
		return found;
	}

	static <T extends Component> T showing(Class<T> content) throws Exception {
		return until(() -> {
			for (Window window : Window.getWindows()) {
				if (window.isShowing() && window instanceof JDialog) {
					List<T> found = all(window, content);
					if (!found.isEmpty()) {
						return found.get(0);
					}
				}
			}
			return null;
		});
	}

	static void press(Container root, String text) throws Exception {
		// Posted rather than run with invokeAndWait, since a click that opens a modal dialog would
		// not return until that dialog closed; a missing button throws on the event thread, not in
		// the test.
		SwingUtilities.invokeLater(() -> {
			for (AbstractButton button : all(root, AbstractButton.class)) {
				if (text.equals(button.getText())) {
					button.doClick();
					return;
				}
			}
			throw new AssertionError(text);
		});
	}

	ImportDialog open() throws Exception {
		press(context.getWorkbench().getJMenuBar(), "File");
		SwingUtilities.invokeLater(() -> {
			// Menu items sit in the menu's popup, not among its children, so they are reached
			// through getMenuComponents rather than all.
			for (Component item : context.getWorkbench().getJMenuBar().getMenu(0).getMenuComponents()) {
				if ("Import PlantUML...".equals(((JMenuItem) item).getText())) {
					((JMenuItem) item).doClick();
				}
			}
		});
		return showing(ImportDialog.class);
	}

	List<String> diagrams() throws Exception {
		return onEdt(() -> {
			List<String> names = new ArrayList<>();
			for (DiagramModel diagram : context.getProject().getDiagramFactory().getDiagrams()) {
				names.add(diagram.getName());
			}
			return names;
		});
	}

	@Test
	void importsTypedCodeAndAChosenFileThenCloses() throws Exception {
		ImportDialog dialog = open();
		onEdt(() -> {
			dialog.codeArea.setText("@startuml\nAlice -> Bob : hello\n@enduml");
			all(dialog, JTextField.class).get(0).setText("Greeting");
			return null;
		});
		press(dialog, "Import");
		// Import closes the dialog when it succeeds, so the wait for it to go away comes before
		// the diagrams are read.
		until(() -> !dialog.isShowing());
		assertEquals(List.of("Greeting"), diagrams());

		File file = File.createTempFile("shop", ".puml");
		Files.writeString(file.toPath(), "@startuml\nclass Order\n@enduml");
		ImportDialog second = open();
		onEdt(() -> {
			second.tabs.setSelectedIndex(1);
			all(second, JTextField.class).get(0).setText("Orders");
			return null;
		});
		press(second, "...");
		JFileChooser chooser = showing(JFileChooser.class);
		onEdt(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
			return null;
		});
		until(() -> file.getAbsolutePath().equals(second.fileField.getText()));
		press(second, "Import");
		until(() -> !second.isShowing());
		assertEquals("Orders", diagrams().get(1));
	}

	@Test
	void aSyntaxErrorStaysOpenAndShowsInRed() throws Exception {
		ImportDialog dialog = open();
		onEdt(() -> {
			dialog.codeArea.setText("@startuml\nclass A {\n@enduml");
			return null;
		});
		press(dialog, "Import");
		// Polls the dialog's first list for an error entry and checks, on the event thread, that
		// its renderer draws it red.
		LogEntry error = until(() -> {
			@SuppressWarnings("unchecked")
			JList<LogEntry> log = all(dialog, JList.class).get(0);
			for (int i = 0; i < log.getModel().getSize(); i++) {
				LogEntry entry = log.getModel().getElementAt(i);
				if (entry.isError()) {
					Component cell = log.getCellRenderer().getListCellRendererComponent(
							log, entry, i, false, false);
					assertEquals(Color.RED, cell.getForeground());
					return entry;
				}
			}
			return null;
		});
		assertTrue(error.getText().length() > 0);
		// The pause gives a close that came late a chance to happen before the dialog is checked
		// to be still open.
		Thread.sleep(300);
		assertTrue(onEdt(dialog::isShowing));
		assertEquals(0, diagrams().size());
		onEdt(() -> {
			dialog.close();
			return null;
		});
	}

	@Test
	void theSamplePickerListsTheShippedGroupsAndOkTakesTheSample() throws Exception {
		ImportDialog dialog = open();
		press(dialog, "Load from Sample...");
		SamplePickerDialog picker = showing(SamplePickerDialog.class);
		// The count is returned only when it is 4, so any other count times out rather than
		// failing assertEquals.
		assertEquals(4, (int) until(() -> {
			int groups = all(picker.groupPanel, JToggleButton.class).size();
			return groups == 4 ? groups : null;
		}));
		SampleTile tile = until(() -> {
			List<SampleTile> tiles = all(picker, SampleTile.class);
			return tiles.isEmpty() ? null : tiles.get(0);
		});
		onEdt(() -> {
			new TileMouseListener(tile).mouseClicked(null);
			return null;
		});
		press(picker, "OK");
		// OK copies the chosen sample's code into the code area and its name into the first text
		// field.
		until(() -> tile.getSample().getCode().equals(dialog.codeArea.getText()));
		assertEquals(tile.getSample().getName(), onEdt(() -> all(dialog, JTextField.class).get(0).getText()));
		onEdt(() -> {
			dialog.close();
			return null;
		});
	}
}
