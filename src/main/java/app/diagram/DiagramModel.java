/*
 * Represents one diagram: its type, name, group, a flat list of top-level elements and a set of
 * change listeners. Elements are built from a table that maps element types to constructors,
 * filled by several static blocks; a type not in the table becomes a plain DiagramElement2. Each
 * diagram takes an id from a counter shared by all diagrams. DiagramFactory links it to a project,
 * through which getModelFactory and getOwner reach shared state. Listeners receive
 * PropertyChangeEvents named after what changed, carrying the element or the diagram as the new
 * value.
 */
package app.diagram;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import app.account.validation.SkinParams;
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
import app.connections.ControlFlowConnection;
import app.shape.ActivityActionShape;
import app.shape.ActivityFinalNodeShape;
import app.shape.DecisionNodeShape;
import app.shape.FlowFinalNodeShape;
import app.shape.ForkNodeShape;
import app.shape.InitialNodeShape;
import app.shape.JoinNodeShape;
import app.shape.SwimlaneShape;
import diagram.data.DataModel;
import app.connector.AssociationClassConnector;
import app.connector.ConnectableLink;
import app.connector.DependencyConnector;
import app.connector.DiagramLinkEndpoint;
import app.connector.ExtendConnector;
import app.connector.GeneralizationConnector;
import app.connector.IncludeConnector;
import app.connector.RealizationConnector;
import app.shape.ActorElement;
import app.elements.ConnectablePort;
import app.shape.ClassElement;
import app.shape.NaryShape;
import app.shape.PackageShape;
import app.shape.SystemShape;
import app.shape.UseCaseElement;
import diagram.nodes.NoteElement;
import app.shapemodel.ShapeKinds;
import app.account.validation.ModelElement;
import app.view.ShapeDiagramElement;
import app.requirements.RequirementShape;
import app.connections.AlvotorConnection;
import diagram.shapes.TextElement;
import app.elements.ElementGroup;
import app.nodes.ConnectorNode;
import app.nodes.SequenceLinkNode;
import app.shape.TimingFrameShape;
import diagram.shape.DiamondGraphic;
import diagram.shape.EventNodeGraphic;
import diagram.shape.LaneElement;
import diagram.shape.PoolElement;
import diagram.shape.ShapeNode;
import v.shapes.CompartmentShape;
import v.shapes.PartitionShape;

/**
 * A diagram of the project: its type ("ClassDiagram", "UseCaseDiagram", ...), its name and the
 * shapes and connectors drawn on it.
 */
public class DiagramModel {

    /** The element class of each element type; other types are plain shapes. */
    private static final Map<String, Function<String, DiagramElement>> KINDS = new HashMap<>();

    static {
        // Static blocks run in the order they appear in the class, and a later put for the same
        // key replaces an earlier one, so a key's mapping is the one written last.
        KINDS.put("InteractionLifeLine", LifelineNode::new);
        KINDS.put("InteractionActor", ActorNode::new);
        KINDS.put("Activation", ActivationElement::new);
        KINDS.put("CombinedFragment", DiagramCanvas::new);
        KINDS.put("InteractionOperand", DiagramViewport::new);
        KINDS.put("InteractionOccurrence", FrameNode::new);
        KINDS.put("LostFoundMessageEnd", LostFoundEndShape::new);
        KINDS.put("Message", ConnectionLink::new);
        KINDS.put("InteractionDiagramDurationConstraintConnector", Connector::new);
        // These constructors take no type, so the type string is dropped; the shape classes fix
        // their own types.
        KINDS.put("InitialNode", type -> new InitialNodeShape());
        KINDS.put("ActivityFinalNode", type -> new ActivityFinalNodeShape());
        KINDS.put("FlowFinalNode", type -> new FlowFinalNodeShape());
        KINDS.put("ActivityAction", type -> new ActivityActionShape());
        KINDS.put("DecisionNode", type -> new DecisionNodeShape());
        KINDS.put("ForkNode", type -> new ForkNodeShape());
        KINDS.put("JoinNode", type -> new JoinNodeShape());
        KINDS.put("Swimlane", type -> new SwimlaneShape());
        KINDS.put("ControlFlow", type -> new ControlFlowConnection());
        // Containment is drawn as a plain ComponentBase connector, like the other types mapped to
        // ComponentBase::new.
        KINDS.put("Containment", ComponentBase::new);
        KINDS.put("Association", ConnectableLink::new);
        KINDS.put("AssociationClass", AssociationClassConnector::new);
        KINDS.put("Generalization", GeneralizationConnector::new);
        KINDS.put("Realization", RealizationConnector::new);
        KINDS.put("Dependency", DependencyConnector::new);
        KINDS.put("Include", IncludeConnector::new);
        KINDS.put("Extend", ExtendConnector::new);
        KINDS.put("Anchor", DiagramLinkEndpoint::new);
        KINDS.put("Class", ClassElement::new);
        KINDS.put("NOTE", NoteElement::new);
        KINDS.put("Package", PackageShape::new);
        KINDS.put("NARY", NaryShape::new);
        KINDS.put("System", SystemShape::new);
        KINDS.put("Actor", ActorElement::new);
        KINDS.put("UseCase", UseCaseElement::new);
        // The extra true goes to ConnectablePort's constructor, so a Port gets a different
        // constructor call from the other types.
        KINDS.put("Port", type -> new ConnectablePort(type, true));
        for (String type : new String[] {"Usage", "Deployment", "DBForeignKey", "Link",
                "StructuredConnector"}) {
            KINDS.put(type, ComponentBase::new);
        }
    }

    private final String diagramType;
    private String name;
    /**
     * Holds only top-level elements, in the order they were added; lookups and type filters scan
     * this list.
     */
    private final List<DiagramElement> elements = new ArrayList<>();
    private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);
    /**
     * Stays null until DiagramFactory sets it; getModelFactory and getOwner dereference it.
     */
    private DataModel project;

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

    /** The project the diagram belongs to, or null for a diagram made outside a project. */
    public DataModel getProject() {
        return project;
    }

    void setProject(DataModel project) {
        this.project = project;
    }

    /**
     * Creates a shape or connector of the given type; when addToDiagram is set it is drawn on
     * this diagram.
     */
    public DiagramElement createShape(String type, boolean addToDiagram) {
        // Each call builds a new element, so two calls never share an instance.
        DiagramElement element = KINDS.getOrDefault(type, DiagramElement2::new).apply(type);
        // The diagram is set even when the element is not added, so such an element knows its
        // diagram but is missing from getElements, getNodes and the connector scans in
        // DiagramElement2.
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
        // Passing null as the old value means PropertyChangeSupport always delivers the event,
        // even if this diagram was sent before.
        listeners.firePropertyChange("elements", null, this);
    }

    public void commitLayout() {
        commitChanges();
    }

    /** Takes the element off this diagram. */
    public void removeElement(DiagramElement element) {
        // Removes only the first occurrence, and fires "elements" with the element even when it
        // was not on the diagram.
        elements.remove(element);
        fireChange(element, "elements");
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

    static {
        // Runs after the first static block, so entries from ShapeKinds.KINDS replace any earlier
        // mapping for the same type; the blocks further down can replace them in turn.
        KINDS.putAll(ShapeKinds.KINDS);
        KINDS.put("ModelViewReference", ShapeDiagramElement::new);
    }

    private static int lastId;
    /**
     * The counter starts at 0 and is never reset here, so the first diagram made in a run is "DG1"
     * and the next "DG2"; subclasses share this counter.
     */
    private final String id = "DG" + (++lastId);
    private String groupId;

    public String getId() {
        return id;
    }

    /** The id of the diagram's group, or null when it is in none. */
    public String getGroupId() {
        return groupId;
    }

    /** Puts the diagram in the group with the id; null takes it out of its group. */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /** A diagram's other name; the program gives diagrams none. */
    public String getNickname() {
        return null;
    }

    public void setName(String name) {
        this.name = name;
    }

    private boolean layoutEnabled = true;
    private String layoutName;
    private String layoutKey;

    /** The model repository of the diagram's project. */
    public SkinParams getModelFactory() {
        // Requires that the diagram belongs to a project; with no project this throws
        // NullPointerException.
        return project.getSkinParams();
    }

    /**
     * Creates a shape or connector of the type on this diagram; a shape takes the size of its
     * text.
     */
    public DiagramElement createGraphic(String type) {
        // Unlike createShape, this always adds the element, and it turns on auto-size for shapes,
        // so a shape with no size set takes the size of its text.
        DiagramElement element = createShape(type, true);
        if (element instanceof DiagramElement2) {
            ((DiagramElement2) element).setAutoSize(true);
        }
        return element;
    }

    /** Whether an importer lays the diagram out when it finishes it; it does by default. */
    public boolean isLayoutEnabled() {
        return layoutEnabled;
    }

    public void setLayoutEnabled(boolean layoutEnabled) {
        this.layoutEnabled = layoutEnabled;
    }

    /** Records the layout the diagram is to be drawn with, named by the tool's key for it. */
    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public void performAction(String layoutName) {
        // Only records the layout name; nothing here runs a layout.
        setLayoutName(layoutName);
    }

    /** Records the tool's key for how the diagram is laid out when opened. */
    public void setLayoutKey(String layoutKey) {
        this.layoutKey = layoutKey;
    }

    public String getLayoutKey() {
        return layoutKey;
    }

    public void setKey(String layoutKey) {
        setLayoutKey(layoutKey);
    }

    public DiagramElement[] getDiagramElements() {
        return getElements();
    }

    /** The first element of the diagram that shows the model element, or null. */
    public DiagramElement findDiagramElement(ModelElement modelElement) {
        for (DiagramElement element : elements) {
            // Compares by identity and checks only top-level elements, so a shape nested in
            // another is not found unless it is in this list.
            if (element.getModelElement() == modelElement) {
                return element;
            }
        }
        return null;
    }

    static {
        // These business-process flows are mapped as plain connectors.
        for (String type : new String[] {"BPSequenceFlow", "BPMessageFlow", "BPConversationLink"}) {
            KINDS.put(type, ComponentBase::new);
        }
        KINDS.put("Requirement", RequirementShape::new);
    }

    public String getTitle() {
        return getName();
    }

    /** The shapes of the diagram, nested ones too, in the order they were made. */
    public DiagramElement2[] getShapes() {
        return getNodes().toArray(new DiagramElement2[0]);
    }

    public ComponentBase[] getConnectors() {
        return getLinks().toArray(new ComponentBase[0]);
    }

    static {
        // Flow and link types of the other notations, all mapped to plain connectors.
        for (String type : new String[] {"DFDataFlow", "YcDfdDataFlow", "YdDfdDataFlow",
                "GsDfdDataFlow", "FlowchartFlowline", "PERTDependency", "OCLine", "MindConnector",
                "BreakdownStructureLink"}) {
            KINDS.put(type, ComponentBase::new);
        }
        KINDS.put("TextBox", TextElement::new);
        for (String type : new String[] {"AlvoTorAccess", "AlvoTorAggregation", "AlvoTorAssignment",
                "AlvoTorAssociation", "AlvoTorComposition", "AlvoTorFlow", "AlvoTorInfluence",
                "AlvoTorRealization", "AlvoTorSpecialization", "AlvoTorTriggering", "AlvoTorUsedBy",
                "AlvoTorNEXTAccess", "AlvoTorNEXTAggregation", "AlvoTorNEXTAssignment",
                "AlvoTorNEXTAssociation", "AlvoTorNEXTFlow", "AlvoTorNEXTInfluence",
                "AlvoTorNEXTRealization", "AlvoTorNEXTServing", "AlvoTorNEXTSpecialization",
                "AlvoTorNEXTTriggering"}) {
            KINDS.put(type, AlvotorConnection::new);
        }
    }

    /** The element of the diagram with the id, or null. */
    public DiagramElement getElement(String id) {
        // Linear scan of the top-level elements; the first element whose id matches is returned.
        for (DiagramElement element : elements) {
            if (element.getId().equals(id)) {
                return element;
            }
        }
        return null;
    }

    /** The shapes of the diagram, in the order made. */
    public List<DiagramElement2> getNodes() {
        // Keeps subclasses too, so a ConstraintGroup or any other DiagramElement2 subclass counts
        // as a shape.
        return elementsOf(DiagramElement2.class);
    }

    /** The connectors of the diagram, in the order made. */
    public List<ComponentBase> getLinks() {
        return elementsOf(ComponentBase.class);
    }

    private <T> List<T> elementsOf(Class<T> kind) {
        // Returns a new list on each call; adding to or removing from it leaves the diagram
        // unchanged.
        List<T> found = new ArrayList<>();
        for (DiagramElement element : elements) {
            if (kind.isInstance(element)) {
                found.add(kind.cast(element));
            }
        }
        return found;
    }

    /** The project's diagram manager, which keeps the diagram. */
    public DiagramFactory getOwner() {
        // Like getModelFactory, this requires a project.
        return project.getDiagramFactory();
    }

    static {
        // Written last, so these mappings replace any earlier mapping for the same type, including
        // those from ShapeKinds.KINDS.
        for (String type : new String[] {"Verify", "RQRefine", "Satisfy", "RequirementDerive",
                "RQTrace", "SysMLCopy", "Transition2", "InteractionLifeLineLink", "TimeMessage"}) {
            KINDS.put(type, ComponentBase::new);
        }
        KINDS.put("CommunicationMessage", SequenceLinkNode::new);
        KINDS.put("CommunicationReverseMessage", ConnectorNode::new);
        KINDS.put("State2", ElementGroup::new);
        KINDS.put("Fork", ShapeNode::new);
        KINDS.put("Join", ShapeNode::new);
        KINDS.put("TimingFrame", TimingFrameShape::new);
        // The full class name picks the v.shapes swimlane, not the SwimlaneShape imported from
        // app.shape that is mapped to "Swimlane".
        KINDS.put("ActivitySwimlane2", v.shapes.SwimlaneShape::new);
        KINDS.put("ActivityPartitionHeader", PartitionShape::new);
        KINDS.put("ActivitySwimlane2Compartment", CompartmentShape::new);
        KINDS.put("BPPool", PoolElement::new);
        KINDS.put("BPLane", LaneElement::new);
        KINDS.put("BPStartEvent", EventNodeGraphic::new);
        KINDS.put("BPIntermediateEvent", EventNodeGraphic::new);
        KINDS.put("BPEndEvent", EventNodeGraphic::new);
        KINDS.put("BPGateway", DiamondGraphic::new);
    }
}
