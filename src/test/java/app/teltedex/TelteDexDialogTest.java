/*
 * Drives the generation dialog end to end against stub servers. One test checks that a blank topic
 * is refused with a message while the dialog stays open and OK stays enabled. The other checks
 * that a run answers the captcha and adds a class diagram to the project. showDialog hands back
 * its result only when the dialog ends, so it runs through invokeLater and delivers its value
 * through a future, while the test thread polls the open windows for the dialog. An account file
 * written once for the class supplies a token and a verification flag through a system property.
 */
package app.teltedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import app.diagram.DiagramModel;
import app.model.DiagramElement;
import diagram.data.DataModel;
import stub.TestServers;
import v.account.UserAccount;
import v.captcha.CaptchaSolver;

class TelteDexDialogTest {

    /**
     * Runs once before both tests, so the stub servers and the account path exist before any
     * dialog is opened.
     */
    @BeforeAll
    static void servers() throws Exception {
        TestServers.start();
        Path account = Files.createTempFile("account", ".properties");
        Files.writeString(account, "token=t-1\nverificationRequired=true\n");
        System.setProperty(UserAccount.FILE_PROPERTY, account.toString());
    }

    /** Opens the dialog on the event thread; the future completes with its result. */
    private static TelteDexDialog open(DataModel project, CompletableFuture<Integer> result) throws Exception {
        SwingUtilities.invokeLater(() -> result.complete(TelteDexDialog.showDialog(null, project)));
        // Polls every 50 ms, about five seconds in all, for a showing JDialog whose content pane
        // is the dialog; invokeAndWait cannot be used here, since the showDialog call does not
        // return while the dialog is open.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && window instanceof javax.swing.JDialog
                        && ((javax.swing.JDialog) window).getContentPane() instanceof TelteDexDialog) {
                    return (TelteDexDialog) ((javax.swing.JDialog) window).getContentPane();
                }
            }
        }
        throw new AssertionError("the dialog did not open");
    }

    private static void ask(TelteDexDialog dialog, String type, String topic) throws Exception {
        // Selection, topic and the OK click run in one event-thread task, so the click sees the
        // new values; an unmatched type leaves the current selection.
        SwingUtilities.invokeAndWait(() -> {
            for (int i = 0; i < dialog.form.diagramTypeCombo.getItemCount(); i++) {
                if (dialog.form.diagramTypeCombo.getItemAt(i).getLabel().equals(type)) {
                    dialog.form.diagramTypeCombo.setSelectedIndex(i);
                }
            }
            dialog.form.topicArea.setText(topic);
            dialog.getOkButton().doClick();
        });
    }

    /**
     * Walks the component tree depth first for a text area with exactly this text; since && binds
     * tighter than ||, a non-matching text area is still searched as a container.
     */
    private static boolean shows(Container root, String text) {
        for (Component child : root.getComponents()) {
            if (child instanceof JTextArea && text.equals(((JTextArea) child).getText())
                    || child instanceof Container && shows((Container) child, text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    void anEmptyTopicIsRefusedAndTheDialogStaysOpen() throws Exception {
        CompletableFuture<Integer> result = new CompletableFuture<>();
        TelteDexDialog dialog = open(new DataModel(), result);
        // Whitespace alone counts as an empty topic.
        ask(dialog, "Class", "   ");
        SwingUtilities.invokeAndWait(() -> {
            assertTrue(shows(dialog, "Please enter topic"));
            assertTrue(dialog.isShowing() && dialog.getOkButton().isEnabled());
            dialog.getCancelButton().doClick();
        });
        // Pressing Cancel makes showDialog return 2.
        assertEquals(2, result.get(10, TimeUnit.SECONDS));
    }

    @Test
    void aGenerationPassesTheCaptchaAndBuildsTheDiagramInTheProject() throws Exception {
        DataModel project = new DataModel();
        CompletableFuture<Integer> result = new CompletableFuture<>();
        ask(open(project, result), "Class", "Library lending books to members");
        // Answers the captcha window the run opens before it generates.
        CaptchaSolver.answerOpenDialog(null, true);
        // 0 is the result of a finished generation; the run is allowed up to 30 seconds.
        assertEquals(0, result.get(30, TimeUnit.SECONDS));
        DiagramModel diagram = project.getDiagramFactory().getDiagrams()[0];
        assertEquals("ClassDiagram", diagram.getDiagramType());
        List<String> names = new ArrayList<>();
        for (DiagramElement element : diagram.getElements()) {
            if (element.getModelElement() != null) {
                names.add(element.getModelElement().getName());
            }
        }
        // The stub server's reply must yield shapes bound to these four names; the list found is
        // printed if one is missing.
        assertTrue(names.containsAll(List.of("Library", "Lending", "Books", "Members")), names.toString());
    }
}
