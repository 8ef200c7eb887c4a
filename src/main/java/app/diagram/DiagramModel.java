package app.diagram;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import app.connector.ConnectionLink;
import app.model.DiagramElement;
import app.shape.ActivationElement;
import app.shape.ActorNode;
import app.shape.DiagramCanvas;
import app.shape.DiagramViewport;
import app.shape.FrameNode;
import app.shape.LifelineNode;
import app.shape.LostFoundEndShape;
import diagram.connection.Connector;

/**
 * A diagram of the project: its type ("ClassDiagram", "UseCaseDiagram", ...), its name and the
 * shapes and connectors drawn on it.
 */
public class DiagramModel {

    /** The element class of each element type; other types are plain shapes. */
    private static final Map<String, Function<String, DiagramElement>> KINDS = new HashMap<>();

    static {
        for (String type : new String[] {"Association", "Generalization", "Dependency",
                "Realization", "Include", "Extend", "Containment", "Anchor"}) {
            KINDS.put(type, ComponentBase::new);
        }
        KINDS.put("InteractionLifeLine", LifelineNode::new);
        KINDS.put("InteractionActor", ActorNode::new);
        KINDS.put("Activation", ActivationElement::new);
        KINDS.put("CombinedFragment", DiagramCanvas::new);
        KINDS.put("InteractionOperand", DiagramViewport::new);
        KINDS.put("InteractionOccurrence", FrameNode::new);
        KINDS.put("LostFoundMessageEnd", LostFoundEndShape::new);
        KINDS.put("Message", ConnectionLink::new);
        KINDS.put("InteractionDiagramDurationConstraintConnector", Connector::new);
    }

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
        DiagramElement element = KINDS.getOrDefault(type, DiagramElement2::new).apply(type);
        element.setDiagram(this);
        if (addToDiagram) {
            elements.add(element);
        }
        return element;
    }

    public void removeElement(DiagramElement element) {
        elements.remove(element);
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
