/*
 * Tests that DiagramExporter turns a diagram type plus settings into a DiagramModel. The cases
 * cover a BPMN assistant answer from a local stub HTTP server, SysML, use case and AlvoTor JSON
 * content, rebuilding from an existing diagram, and two failure paths. Every case goes through the
 * private generate helpers. These run the exporter with one callback that captures the built
 * diagram and another that appends status messages to the shared status list. A failure shows both
 * as a null result and as a JOptionPane error box, which errorBox finds among the open windows and
 * then disposes. The assistant tests pass the server's address in the bpmn.assistant.url system
 * property before generating.
 */
package app.ai.diagram;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static v.plantuml.ImportDialogTest.all;
import static v.plantuml.ImportDialogTest.until;

import java.awt.Window;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import app.account.validation.ModelAggregationKind;
import app.account.validation.ModelAssociation;
import app.account.validation.ModelElement;
import app.aigen.DiagramRegistry;
import app.core.ApplicationContext;
import app.core.Main;
import app.diagram.ComponentBase;
import app.diagram.DiagramElement2;
import app.diagram.DiagramModel;
import app.generation.ActivityDiagramSettings;
import app.generation.DiagramDescriptor;
import app.model.DiagramElement;
import diagram.data.DataModel;
import stub.BpmnAssistantServer;

class DiagramExporterTest {

    /**
     * Status messages reported by the exporter, in order; the refusal test reads the last one.
     * JUnit creates a new instance for each test method by default, so the list starts empty in
     * every test.
     */
    private final List<String> status = new ArrayList<>();

    /** The diagram the descriptor of the type builds from the content, or null. */
    private DiagramModel generate(DataModel project, DiagramDescriptor descriptor, ActivityDiagramSettings settings,
            DiagramModel context) {
        // One-slot array because a lambda can only capture effectively final locals; it stays null
        // when the callback never runs, which is how a failed generation reaches the caller as
        // null.
        DiagramModel[] built = new DiagramModel[1];
        // The result is read as soon as generate returns, so the helper assumes the diagram
        // callback has already run by then.
        new DiagramExporter(project).generate(null, descriptor, settings, context, d -> built[0] = d, status::add);
        return built[0];
    }

    /**
     * Overload for JSON content: the content becomes the settings' existing content, and the
     * descriptor gets the type for its first two strings and "generate" plus the type for the
     * third, with the first flag false; "UseCaseDiagram" thus yields "generateUseCaseDiagram".
     */
    private DiagramModel generate(DataModel project, String type, String content, DiagramModel context) {
        ActivityDiagramSettings settings = new ActivityDiagramSettings();
        settings.setExistingContent(content);
        return generate(project, new DiagramDescriptor(false, type, type, "generate" + type), settings, context);
    }

    /**
     * Renders each element as "type name", so kinds and order are compared in one assertion; an
     * unnamed element shows as "null", as in "Association null".
     */
    private static List<String> names(DiagramElement[] elements) {
        List<String> names = new ArrayList<>();
        for (DiagramElement element : elements) {
            names.add(element.getTypeName() + " " + element.getName());
        }
        return names;
    }

    /**
     * Returns the first shape with that name, or null; the SysML test finds Engine, a child of
     * Car, this way, so nested shapes are reached too.
     */
    private static DiagramElement2 shape(DiagramModel diagram, String name) {
        for (DiagramElement2 shape : diagram.getShapes()) {
            if (name.equals(shape.getName())) {
                return shape;
            }
        }
        return null;
    }

    /** The message of the error box that shows, which it then closes. */
    private static String errorBox() throws Exception {
        // Waits until some showing window holds a JOptionPane and takes the first one found.
        JOptionPane box = until(() -> {
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && !all(window, JOptionPane.class).isEmpty()) {
                    return all(window, JOptionPane.class).get(0);
                }
            }
            return null;
        });
        // Disposes the box's window on the event thread and waits for that, so no stale box is
        // left for a later errorBox call; the message is still readable from the disposed pane.
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(box).dispose());
        return box.getMessage().toString();
    }

    @Test
    void theBpmnAssistantsAnswerBecomesAnOpenDiagramOfTheContextsTasks() throws Exception {
        // Port 0 lets the system pick a free port, and the URL is built from the port actually
        // bound.
        HttpServer server = BpmnAssistantServer.start(0);
        System.setProperty("bpmn.assistant.url",
                "http://localhost:" + server.getAddress().getPort() + "/backend/bpmn-assistant/generate");
        // Starts the whole application; the empty invokeAndWait returns only after the event queue
        // has run everything posted before it, so the workbench exists when it is queried.
        Main.main(new String[0]);
        SwingUtilities.invokeAndWait(() -> { });
        ApplicationContext app = ApplicationContext.getInstance();
        ActivityDiagramSettings settings = new ActivityDiagramSettings();
        settings.setTopic("Customer places an order. Clerk checks the stock. Clerk ships the parcel.");
        settings.setIncludePools(true);
        // Takes the first registered type whose generatesCode is false, which the assertions below
        // expect to be the business process diagram.
        DiagramDescriptor bpmn = DiagramRegistry.getInstance().getDiagramTypes().stream()
                .filter(d -> !d.generatesCode).findFirst().get();
        DiagramModel diagram = generate(app.getProject(), bpmn, settings, null);
        // Stops the stub with no delay, then flushes the event queue again so the diagram opened
        // on the event thread is in place before the view is checked.
        server.stop(0);
        SwingUtilities.invokeAndWait(() -> { });

        assertEquals("BusinessProcessDiagram", diagram.getDiagramType());
        // Each sentence of the topic becomes a task under the shape named after its subject, and
        // the first two children of the shape named Customer are the two lanes.
        assertEquals(List.of("BPLane Customer", "BPLane Clerk"), names(shape(diagram, "Customer").getChildren()).subList(0, 2));
        assertEquals(List.of("BPTask Clerk checks the stock", "BPTask Clerk ships the parcel"),
                names(shape(diagram, "Clerk").getChildren()).subList(0, 2));
        // Four connectors for the three tasks; the second starts at the customer's task.
        assertEquals(4, diagram.getConnectors().length);
        assertEquals("BPTask Customer places an order", names(new DiagramElement[] {
                diagram.getConnectors()[1].getFrom()}).get(0));
        // The generated diagram is also the one opened in the workbench view.
        assertSame(diagram, app.getWorkbench().getView().getDiagram());
    }

    @Test
    void sysmlJsonBuildsABlockHierarchyAndAComposition() {
        // A block's children become child shapes, its kind becomes a stereotype, and a composition
        // becomes an association between the referenced blocks, with toRole naming its to end.
        DiagramModel diagram = generate(new DataModel(), "BlockDefinitionDiagram", "{diagramTitle: 'Vehicle',"
                + " blocks: [{id: 'car', name: 'Car', kind: 'system', children: [{id: 'engine', name: 'Engine'}]},"
                + " {id: 'wheel', name: 'Wheel'}], compositions: [{from: 'car', to: 'wheel', toRole: 'wheels'}]}", null);

        assertEquals("Vehicle", diagram.getName());
        DiagramElement2 car = shape(diagram, "Car");
        // Engine is nested twice: its shape's parent is Car's shape and its model element's owner
        // is Car's model element.
        assertSame(car, shape(diagram, "Engine").getParent());
        assertSame(car.getModelElement(), shape(diagram, "Engine").getModelElement().getOwner());
        assertEquals("system", car.getModelElement().getStereotypeCollection(true).toArray()[0].getName());
        ComponentBase composition = diagram.getConnectors()[0];
        ModelAssociation association = (ModelAssociation) composition.getModelElement();
        // The from end, the car, is composite, so the car owns the wheels.
        assertEquals(ModelAggregationKind.COMPOSITE, association.getFrom().getAggregationKind());
        assertSame(car.getModelElement(), association.getFromModelElement());
        assertSame(shape(diagram, "Wheel").getModelElement(), association.getToModelElement());
        assertEquals("wheels", association.getTo().getName());
    }

    @Test
    void useCaseJsonPutsTheUseCasesInTheSystemAndLinksThem() {
        // Use cases go inside a system shape named after the title, the actor stays outside, and
        // associations come before includes among the connectors.
        DiagramModel diagram = generate(new DataModel(), "UseCaseDiagram", "{title: 'Shop',"
                + " actors: [{id: 'a', name: 'Customer'}], useCases: [{id: 'u1', name: 'Order'}, {id: 'u2', name: 'Pay'}],"
                + " associations: [{source: 'a', target: 'u1'}], includes: [{source: 'u1', target: 'u2'}]}", null);

        // Customer is not among Shop's children: only the two use cases are placed inside the
        // system.
        assertEquals(List.of("UseCase Order", "UseCase Pay"), names(shape(diagram, "Shop").getChildren()));
        // Neither connector carries a name, hence "null" after each type.
        assertEquals(List.of("Association null", "Include null"), names(diagram.getConnectors()));
        assertSame(shape(diagram, "Customer"), diagram.getConnectors()[0].getFrom());
        assertSame(shape(diagram, "Pay"), diagram.getConnectors()[1].getTo());
    }

    @Test
    void anExportedDiagramReimportsToTheSameElements() {
        DataModel project = new DataModel();
        DiagramModel built = generate(project, "AlvoTorDiagram", "{title: 'Sales', elements: ["
                + "{layer: 'Business', type: 'Actor', id: 'e1', name: 'Clerk'},"
                + " {plantUmlType: 'Business_Role', id: 'e2', name: 'Seller'}],"
                + " relationships: [{layer: 'Relationship', type: 'Assignment', from: 'e1', to: 'e2'}]}", null);
        // The second run has no content but the first diagram as context, so it rebuilds from that
        // diagram's elements in the same project; kinds, names, title and the connector's end must
        // come out equal.
        DiagramModel again = generate(project, "AlvoTorDiagram", null, built);

        // Both element forms map to types: layer Business with type Actor gives
        // AlvoTorBusinessActor, and plantUmlType Business_Role gives AlvoTorBusinessRole.
        assertEquals(List.of("AlvoTorBusinessActor Clerk", "AlvoTorBusinessRole Seller", "AlvoTorAssignment null"),
                names(built.getElements()));
        assertEquals(names(built.getElements()), names(again.getElements()));
        assertEquals("Sales", again.getName());
        assertSame(shape(again, "Seller"), again.getConnectors()[0].getTo());
    }

    @Test
    void aCollaborationWithoutItsConversationLinksIsRefused() throws Exception {
        DataModel project = new DataModel();
        // Participants without message flows are refused, so no diagram is handed back.
        assertNull(generate(project, "ConversationDiagram",
                "{participants: [{id: 'p', name: 'Buyer'}], messageFlows: []}", null));
        // A document stays in the project, but it holds no elements.
        assertEquals(0, project.getDiagramFactory().getDiagrams()[0].getElements().length);
        assertTrue(status.get(status.size() - 1).startsWith("Generation failed"));
        // Closes the error box the refusal showed, so it stays open for no later test.
        errorBox();
    }

    @Test
    void anUnreachableAssistantsFailureIsShownInAnErrorBox() throws Exception {
        // Binds a free port and closes it at once, leaving a port that nothing listens on, so the
        // assistant call cannot connect.
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        System.setProperty("bpmn.assistant.url", "http://localhost:" + port + "/backend/bpmn-assistant/generate");

        assertNull(generate(new DataModel(), "BusinessProcessDiagram", null, null));
        String message = errorBox();
        // The error text names the port, so the connection failure reaches the user in the box.
        assertTrue(message.startsWith("Generation failed: ") && message.contains(String.valueOf(port)), message);
    }
}
