/*
 * Opens the selection dialog over three diagram types and checks that typed filter text narrows
 * the listed check boxes. It then checks that pressing OK returns the checked item, whether all
 * items were selected and the filter text. The dialog runs through invokeLater because show
 * returns only when it closes. The test thread finds the dialog by polling the open windows and
 * drives it by searching the component tree with the shared all helper, always on the event
 * thread.
 */
package app.ui.select;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static v.plantuml.ImportDialogTest.all;

import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import app.core.Main;
import app.search.SearchField;

class SelectionDialogTest {

    /**
     * Checks before sleeping, so an open dialog is returned at once; otherwise it polls up to 200
     * times at 50 ms, about ten seconds.
     */
    static JDialog showing() throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && window instanceof JDialog
                        && !all((JDialog) window, SelectionDialog.class).isEmpty()) {
                    return (JDialog) window;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog");
    }

    /**
     * Reads on the event thread and keeps only showing boxes, so items the filter hides are left
     * out.
     */
    static List<String> listed(JDialog dialog) throws Exception {
        List<String> texts = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            for (JCheckBox box : all(dialog, JCheckBox.class)) {
                if (box.isShowing()) {
                    texts.add(box.getText());
                }
            }
        });
        return texts;
    }

    /**
     * Clicks every button with exactly this text, not only the first, all in one event-thread
     * task.
     */
    static void press(Container root, String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (AbstractButton button : all(root, AbstractButton.class)) {
                if (text.equals(button.getText())) {
                    button.doClick();
                }
            }
        });
    }

    @Test
    void filterTextNarrowsTheListAndOkGivesTheCheckedItems() throws Exception {
        Main.main(new String[0]);
        AtomicReference<SelectionResult> result = new AtomicReference<>();
        SwingUtilities.invokeLater(() -> result.set(SelectionDialog.show("Types", null, false, false,
                true, null, true, new String[] {"ClassDiagram", "UseCaseDiagram", "ObjectDiagram"},
                null, false, false, false, false)));
        JDialog dialog = showing();
        // Items are listed by label in sorted order, not in the order the names were passed: Use
        // Case comes last.
        assertEquals(List.of("Class Diagram", "Object Diagram", "Use Case Diagram"), listed(dialog));

        // Typed text filters by a case-insensitive pattern, on the label or the item name.
        SwingUtilities.invokeAndWait(() -> {
            try {
                SearchField field = all(dialog, SearchField.class).get(0);
                // ^c matches Class Diagram by its leading letter and CASE matches Use Case
                // Diagram; Object Diagram matches neither.
                field.getDocument().insertString(0, "^c|CASE", null);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals(List.of("Class Diagram", "Use Case Diagram"), listed(dialog));

        // Clears all boxes first, so that only Use Case Diagram is checked when OK is pressed.
        press(dialog, "Deselect All");
        press(dialog, "Use Case Diagram");
        press(dialog, "OK");
        // The empty task waits until the work queued by OK, including the result assignment, has
        // run.
        SwingUtilities.invokeAndWait(() -> { });
        assertArrayEquals(new String[] {"UseCaseDiagram"}, result.get().selectedValues);
        assertEquals(false, result.get().allSelected);
        assertEquals("^c|CASE", result.get().filterText);
    }
}
