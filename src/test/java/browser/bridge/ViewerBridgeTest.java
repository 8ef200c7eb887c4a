/*
 * Tests the bridge between the embedded browser viewer and the model. Asking the registered web
 * viewer factory to connect two elements of an artifact adds a connector between their shapes on
 * the artifact's diagram and opens a window for that diagram. Scripts are run and evaluated in a
 * browser's main frame and read back through the viewport.
 */
package browser.bridge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.teamdev.jxbrowser.browser.Browser;

import app.account.validation.EnterpriseArchitectureArtifact;
import app.account.validation.ModelElement;
import app.core.ApplicationContext;
import app.core.Main;
import app.diagram.ComponentBase;
import app.diagram.DiagramModel;
import app.model.DiagramElement;
import app.webapi.WebViewerFactory;

class ViewerBridgeTest {

    /**
     * Binds a Class shape to the model element, so the bridge can reach the shape from the
     * element.
     */
    private static DiagramElement shape(DiagramModel diagram, ModelElement element) {
        DiagramElement shape = diagram.createShape("Class", true);
        shape.setModelElement(element);
        return shape;
    }

    @Test
    void connectElementsReachesTheLinkWindowOfTheArtifactsDiagram() throws Exception {
        Main.main(new String[0]);
        SwingUtilities.invokeAndWait(() -> { });
        ApplicationContext context = ApplicationContext.getInstance();
        EnterpriseArchitectureArtifact roadmap = new EnterpriseArchitectureArtifact("Roadmap",
                EnterpriseArchitectureArtifact.LINK_TYPE, null);
        ModelElement goal = new ModelElement("Goal", "Grow");
        ModelElement course = new ModelElement("Course", "Expand");
        roadmap.addChild(goal);
        roadmap.addChild(course);
        DiagramModel diagram = context.getProject().getDiagramFactory()
                .createDocument("EnterpriseArchitectureDiagram", "Roadmap", false, false);
        DiagramElement from = shape(diagram, goal);
        DiagramElement to = shape(diagram, course);

        // Takes the first WebViewerFactory in the extension registry, which the application
        // started by Main is expected to have filled.
        WebViewerFactory bridge = context.getExtensionManager().getRegistry()
                .lookup(WebViewerFactory.class)[0];
        // Runs on the event thread, since the bridge edits the diagram and opens a window.
        SwingUtilities.invokeAndWait(() -> bridge.connectElements(goal, course));

        // The two shapes hold indices 0 and 1, so the connector the bridge adds is expected as the
        // third element.
        ComponentBase link = (ComponentBase) diagram.getElements()[2];
        assertSame(from, link.getFrom());
        assertSame(to, link.getTo());
        // The window must now exist for the diagram and carry the artifact's name as its title.
        assertEquals("Roadmap", context.getWorkbench().getWindowManager()
                .findWindow(diagram, false, true).getTitle());
    }

    @Test
    void scriptsGoThroughTheMainFrame() {
        BrowserWebViewer viewer = new BrowserWebViewer(null, null, null, "http://localhost/map",
                true);
        // The width is set through one script and read back through the viewport, showing both
        // reach the same page.
        ViewerBridge.executeScript(viewer.browser, "window.innerWidth = 640;");
        assertEquals(640, new BrowserViewport(null, viewer, viewer.browser).getViewportWidth());
        assertEquals("http://localhost/map",
                ViewerBridge.evaluateScript(viewer.browser, "window.location.href"));
        // a browser that has loaded no page has no frame to run them in
        ViewerBridge.executeScript(new Browser(), "window.innerWidth = 640");
        assertNull(ViewerBridge.evaluateScript(new Browser(), "window.innerWidth"));
    }
}
