package app.diagram;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.model.DiagramElement;

/**
 * A diagram of the project: its type ("ClassDiagram", "UseCaseDiagram", ...), its name and the
 * shapes and connectors drawn on it.
 */
public class DiagramModel {

    /** Element types drawn as connectors; every other type is drawn as a shape. */
    private static final Set<String> CONNECTOR_TYPES = new HashSet<>(Arrays.asList(
            "Association", "Generalization", "Dependency", "Realization", "Include", "Extend",
            "Message", "ControlFlow", "Anchor"));

    private final String diagramType;
    private final String name;
    private final List<DiagramElement> elements = new ArrayList<>();
    private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

    public DiagramModel(String diagramType, String name) {
        this.diagramType = diagramType;
        this.name = name;
    }

    public String getDiagramType() {
        return diagramType;
    }

    public String getName() {
        return name;
    }

    /**
     * Creates a shape or connector of the given type; when addToDiagram is set it is drawn on
     * this diagram.
     */
    public DiagramElement createShape(String type, boolean addToDiagram) {
        DiagramElement element = CONNECTOR_TYPES.contains(type)
                ? new ComponentBase(type) : new DiagramElement2(type);
        element.setDiagram(this);
        if (addToDiagram) {
            elements.add(element);
        }
        return element;
    }

    public DiagramElement[] getElements() {
        return elements.toArray(new DiagramElement[0]);
    }

    /** The diagram is the root its top-level elements lie in. */
    public DiagramModel getRoot() {
        return this;
    }

    /** Tells the listeners that the diagram's elements were changed as a whole. */
    public void commitChanges() {
        listeners.firePropertyChange("elements", null, this);
    }

    public void commitLayout() {
        commitChanges();
    }

    /** Listeners hear each change of an element, under the key that names it. */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        listeners.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        listeners.removePropertyChangeListener(listener);
    }

    public void fireChange(DiagramElement element, String key) {
        listeners.firePropertyChange(key, null, element);
    }

    @Override
    public String toString() {
        return name;
    }
}
