/*
 * Checks that settings written during one application start are read back after the next: a table
 * column width, a stored integer and the bounds of a dialog. The test points the settings store at
 * a file in a temporary directory through a system property, then starts the application. It
 * writes the values, closes the dialog and saves the store. It then starts the application again
 * and reads each value back, including a key that was never written, which must return its
 * default.
 */
package app.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Rectangle;
import java.io.File;

import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import app.config.SettingsStore;
import app.core.ApplicationContext;
import app.core.Main;
import app.dialog.DialogHost;
import v.plantuml.ImportDialog;

class SettingsTest {

    /**
     * Runs the entry point, then waits on an empty event-thread task so anything Main queued there
     * has run before the shared context is fetched.
     */
    private static ApplicationContext start() throws Exception {
        Main.main(new String[0]);
        SwingUtilities.invokeAndWait(() -> { });
        return ApplicationContext.getInstance();
    }

    /**
     * The one-element array carries the dialog out of the lambda, since a lambda cannot assign a
     * local variable; it is built and shown on the event thread.
     */
    private static ImportDialog show(ApplicationContext context) throws Exception {
        ImportDialog[] dialog = new ImportDialog[1];
        SwingUtilities.invokeAndWait(() -> {
            dialog[0] = new ImportDialog(context.getProject());
            DialogHost host = DialogHost.create(context.getWorkbench(), false, 2);
            host.setContent(dialog[0]);
            host.display();
        });
        return dialog[0];
    }

    @Test
    void widthsNumbersAndDialogBoundsLastFromOneStartToTheNext(@TempDir File dir)
            throws Exception {
        // Set before the first start so that both starts read and write the same file inside the
        // temporary directory.
        System.setProperty(SettingsStore.FILE_PROPERTY, new File(dir, "settings").getPath());
        ApplicationContext first = start();
        TableColumnModel columns = new DefaultTableColumnModel();
        columns.addColumn(new TableColumn());
        columns.getColumn(0).setWidth(140);
        ColumnWidthSettings.saveColumnWidth(columns, 0, "Orders/Name", true);
        IntegerSettings.saveInteger("Orders/Rows", 7);
        ImportDialog dialog = show(first);
        SwingUtilities.invokeAndWait(() -> {
            dialog.setDialogBounds(new Rectangle(30, 40, 600, 500));
            dialog.close();
        });
        // The second start reads only what reached the file, so the store is saved explicitly
        // before it.
        first.getSettingsStore().save();

        start();
        // The 80 passed here is the fallback; getting 140 back shows that the saved width was
        // found under the same key.
        ColumnWidthSettings.applyColumnWidth(columns, 0, "Orders/Name", 80, true);
        assertEquals(140, columns.getColumn(0).getPreferredWidth());
        assertEquals(7, IntegerSettings.loadInteger("Orders/Rows", 0));
        // Nothing was ever saved under Orders/Cols, so the default of 3 passed in comes back.
        assertEquals(3, IntegerSettings.loadInteger("Orders/Cols", 3));
        ImportDialog again = show(ApplicationContext.getInstance());
        assertEquals(new Rectangle(30, 40, 600, 500), again.getDialogBounds());
        SwingUtilities.invokeAndWait(again::close);
    }
}
