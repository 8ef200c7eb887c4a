/*
 * On open, builds a map from element id to ViewElementRef over every element of every diagram that
 * the project's diagram factory lists, and drops the map on close. A non-null viewElements field
 * means the session is open. open refuses to run twice, and getViewElements refuses to run while
 * the session is closed.
 */
package app.schema;

import java.util.HashMap;
import java.util.Map;

import app.diagram.DiagramModel;
import app.model.DiagramElement;
import diagram.data.DataModel;

/**
 * A session over the project's views: while it is open, the diagram elements of the project's
 * diagrams as they were when it was opened, found by id.
 */
public class ModelSession {

    private final DataModel project;
    private ViewElements viewElements;

    public ModelSession(DataModel project) {
        this.project = project;
    }

    public void open() {
        if (viewElements != null) {
            throw new IllegalStateException("The session is open already");
        }
        viewElements = new ViewElements();
        for (DiagramModel diagram : project.getDiagramFactory().getDiagrams()) {
            for (DiagramElement element : diagram.getElements()) {
                // Elements that share an id overwrite each other, so the last one listed wins.
                viewElements.elements.put(element.getId(), new ViewElementRef(element));
            }
        }
    }

    public void close() {
        // Drops the snapshot; the next open reads the diagrams again.
        viewElements = null;
    }

    public boolean isOpen() {
        return viewElements != null;
    }

    public ViewElements getViewElements() {
        if (viewElements == null) {
            throw new IllegalStateException("The session is not open");
        }
        return viewElements;
    }

    /** The view elements of an open session. */
    public static class ViewElements {

        private final Map<String, ViewElementRef> elements = new HashMap<>();

        /** The view element of the id, or null when the session holds none. */
        public ViewElementRef find(String id) {
            return elements.get(id);
        }
    }
}
