package v.importer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static v.plantuml.ImportDialogTest.all;
import static v.plantuml.ImportDialogTest.until;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import app.button.ColorButton;
import app.core.ApplicationContext;
import app.core.Main;
import app.diagram.DiagramModel;
import app.diagram.parse.DiagramRegistry;
import app.model.DiagramElement;
import app.ui.select.SelectionDialog;
import stub.PipelineServer;
import v.account.UserAccount;
import v.pipeline.PipelineItem;

/** The Import from Pipeline dialog, opened from the workbench, over the stub Pipeline server. */
class ImportDialogTest {

    static HttpServer server;

    @BeforeAll
    static void serve(@TempDir Path dir) throws Exception {
        server = PipelineServer.start(0, new File("stubs/pipeline"), "user-token");
        Path account = Files.writeString(dir.resolve("account.properties"), "token=user-token\n"
                + "VITE_SUPABASE_FUNCTIONS_URL=http://localhost:" + server.getAddress().getPort() + "/functions/v1/\n");
        System.setProperty(UserAccount.FILE_PROPERTY, account.toString());
    }

    @AfterAll
    static void stop() {
        System.clearProperty(UserAccount.FILE_PROPERTY);
        server.stop(0);
    }

    static <T extends Component> T showing(Class<T> kind) throws Exception {
        return until(() -> {
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && !all(window, kind).isEmpty()) {
                    return all(window, kind).get(0);
                }
            }
            return null;
        });
    }

    static void press(Container root, String text) {
        SwingUtilities.invokeLater(() -> {
            for (AbstractButton button : all(root, AbstractButton.class)) {
                if (text.equals(button.getText())) {
                    button.doClick();
                    return;
                }
            }
        });
    }

    static ImportDialog open() throws Exception {
        Main.main(new String[0]);
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeLater(() -> {
            for (Component item : ApplicationContext.getInstance().getWorkbench().getJMenuBar().getMenu(0).getMenuComponents()) {
                if ("Import from Pipeline...".equals(((JMenuItem) item).getText())) {
                    ((JMenuItem) item).doClick();
                }
            }
        });
        return showing(ImportDialog.class);
    }

    static List<String> shown(ImportDialog dialog) throws Exception {
        return until(() -> {
            List<String> ids = new ArrayList<>();
            for (DiagramPanel cell : all(dialog, DiagramPanel.class)) {
                ids.add(cell.model.diagram.getId());
            }
            return ids;
        });
    }

    @Test
    void listsTheUsersItemsWithTheirStatuses() throws Exception {
        ImportDialog dialog = open();
        // The Gantt chart is of no type the client asks for, so the server leaves it out.
        assertEquals(List.of("orders-classes", "shop-components", "service-landscape", "atm-use-cases",
                "billing-classes", "deployment-notes"), shown(dialog));
        List<String> statuses = until(() -> {
            List<String> seen = new ArrayList<>();
            for (DiagramPanel cell : all(dialog, DiagramPanel.class)) {
                dialog.selectCell(cell);
                seen.add(cell.model.status + (dialog.getOkButton().isEnabled() ? " ok" : "")
                        + (dialog.alvoTorMenuButton.isVisible() ? " alvotor" : ""));
            }
            return seen;
        });
        assertEquals(List.of("supported ok", "supported ok", "supported ok alvotor", "dataNotFound",
                "duplicatedIdDetected ok", "missingDiagramType"), statuses);
        // The item without a thumbnail gets a note in its place and is titled by its data's name.
        DiagramPanel last = until(() -> all(dialog, DiagramPanel.class).get(5));
        assertEquals(List.of("Failed on loading image", "deployment-notes"),
                until(() -> all(last, JLabel.class).stream().map(JLabel::getText).limit(2).toList()));
        // An item the server does not know is refused with 404: its data is not found either.
        assertEquals(DiagramStatus.dataNotFound, new v.importer.DiagramModel(new PipelineItem(JsonParser
                .parseString("{'id':'gone','data':{'vpDiagramType':'ClassDiagram'}}").getAsJsonObject()),
                new DiagramRegistry()).getStatus());
        press(dialog, "Cancel");
    }

    @Test
    void theTypeFilterLeavesTheChosenKind() throws Exception {
        ImportDialog dialog = open();
        SwingUtilities.invokeLater(() -> all(dialog, ColorButton.class).get(0).doClick());
        SelectionDialog types = showing(SelectionDialog.class);
        press(types, "Deselect All");
        press(types, "Class Diagram");
        press(types, "OK");
        until(() -> !types.isShowing());
        assertEquals(List.of("orders-classes", "billing-classes"), shown(dialog));
        press(dialog, "Cancel");
    }

    @Test
    void importingAnItemBuildsItsDiagram() throws Exception {
        ImportDialog dialog = open();
        until(() -> {
            dialog.selectCell(all(dialog, DiagramPanel.class).get(0));
            return true;
        });
        press(dialog, "Import");
        until(() -> !dialog.isShowing());
        DiagramModel diagram = until(() -> {
            DiagramModel[] diagrams = ApplicationContext.getInstance().getProject().getDiagramFactory().getDiagrams();
            return diagrams.length > 0 ? diagrams[0] : null;
        });
        assertEquals("ClassDiagram", diagram.getDiagramType());
        List<String> names = new ArrayList<>();
        for (DiagramElement element : diagram.getElements()) {
            if (element.getModelElement() != null) {
                names.add(element.getModelElement().getName());
            }
        }
        assertFalse(names.isEmpty());
        assertEquals(true, names.containsAll(List.of("Customer", "Order", "OrderLine", "Product", "DigitalProduct")));
    }
}
