/*
 * Test helper that builds exactly one diagram from a JSON string, in which single quotes are
 * allowed, and looks up what was built. One constructor drives a given DiagramFactory2 directly.
 * The other wraps the diagram type into skinParam values and renders through DiagramRegistry. Both
 * keep the first diagram of a fresh project and assert that the completion callback reported
 * exactly that diagram. Lookups then scan that diagram's elements, and the static helpers assert
 * connector ends, stereotype names and ownership.
 */
package diagram.asm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import app.account.validation.ModelElement;
import app.diagram.ComponentBase;
import app.diagram.parse.DiagramRegistry;
import app.diagram.DiagramModel;
import app.model.DiagramElement;
import diagram.data.DataModel;

/**
 * Runs a diagram JSON (single quotes allowed) through a factory into a new project, as
 * DiagramRegistry does, and finds what it made.
 */
final class JsonImport {

    /**
     * A fresh project for each instance, so getDiagrams()[0] is always the diagram this import
     * made.
     */
    final DataModel project = new DataModel();
    /**
     * Collects every diagram handed to the completion callback; the constructors require it to end
     * up holding only the built diagram.
     */
    final List<DiagramModel> done = new ArrayList<>();
    final DiagramModel diagram;

    JsonImport(DiagramFactory2 factory, String json) {
        JsonObject data = JsonParser.parseString(json).getAsJsonObject();
        // Each build gets a new, empty ElementMap, so nothing is shared between imports.
        factory.createDiagram(project, data, null).build(null, new ElementMap(), done::add);
        diagram = project.getDiagramFactory().getDiagrams()[0];
        assertEquals(List.of(diagram), done);
    }

    /** Renders the JSON as a diagram of the type ("vpdiagramtype"), as the import dialog does. */
    JsonImport(String diagramType, String json) {
        JsonObject data = JsonParser.parseString(json).getAsJsonObject();
        // Builds skinParam.values.vpdiagramtype; Gson's add replaces any skinParam already in the
        // JSON.
        JsonObject values = new JsonObject();
        values.addProperty("vpdiagramtype", diagramType);
        data.add("skinParam", new JsonObject());
        data.getAsJsonObject("skinParam").add("values", values);
        new DiagramRegistry().render(data, project, null, done::add);
        diagram = project.getDiagramFactory().getDiagrams()[0];
        assertEquals(List.of(diagram), done);
    }

    /** The shape or connector whose model element has the name. */
    DiagramElement shape(String name) {
        // Returns the first match in element order, so with duplicate names the earlier element
        // wins. Elements without a model element are skipped, and no match fails the test with the
        // missing name.
        for (DiagramElement element : diagram.getElements()) {
            if (element.getModelElement() != null && name.equals(element.getModelElement().getName())) {
                return element;
            }
        }
        throw new AssertionError("no element " + name);
    }

    /** The connectors of the type, in the order made. */
    List<ComponentBase> links(String type) {
        List<ComponentBase> links = new ArrayList<>();
        for (DiagramElement element : diagram.getElements()) {
            // Matches on getTypeName among ComponentBase elements only. When nothing matches, the
            // list is empty and callers' get(0) throws.
            if (element instanceof ComponentBase && type.equals(element.getTypeName())) {
                links.add((ComponentBase) element);
            }
        }
        return links;
    }

    /** Checks the connector's ends by the names of their model elements. */
    static void joins(ComponentBase link, String from, String to) {
        assertEquals(from, link.getFrom().getModelElement().getName());
        assertEquals(to, link.getTo().getModelElement().getName());
    }

    static List<String> stereotypes(ModelElement element) {
        List<String> names = new ArrayList<>();
        // Names are returned in the order the collection gives them; an element without
        // stereotypes yields an empty list.
        for (ModelElement stereotype : element.getStereotypeCollection(true).toArray()) {
            names.add(stereotype.getName());
        }
        return names;
    }

    /**
     * Ownership must hold twice: the child shape's parent is the owner shape, and the child's
     * model element is owned by the owner's model element.
     */
    static void owns(DiagramElement owner, DiagramElement child) {
        assertSame(owner, child.getParent());
        assertSame(owner.getModelElement(), child.getModelElement().getOwner());
    }
}
