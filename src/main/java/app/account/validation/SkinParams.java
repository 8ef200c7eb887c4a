/*
 * Acts as the project's model repository. A static table maps each model type string to a
 * constructor, and createModelElement builds through it, falling back to a plain ModelElement. It
 * marks itself as the element's repository and, when asked, records the element in an ordered
 * list. Lookups by type and name search that list but count only elements whose owner is null, so
 * adopting an element with addChild hides it from findElement without removing it.
 * findOrCreateElement combines creation and lookup, so named singletons such as stereotypes and
 * styles are shared. Several static blocks fill the table.
 */
package app.account.validation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import app.model.AssociationClassModel;
import app.model.CombinedFragmentModel;
import app.model.ExtendModel;
import app.model.LinkModel;
import app.model.NoteModel;
import app.model.ParameterModel;
import diagram.data.DataModel;
import diagram.model.DirectedLinkEndA;
import diagram.model.DirectedLinkEndB;
import diagram.model.DirectedLinkEndC;
import diagram.model.DirectedLinkEndD;
import diagram.model.FishboneBranch;
import diagram.model.ModelFishboneCause;
import diagram.model.ModelFishboneSubCause;
import diagram.model.ModelTypedElement;
import diagram.model.ModelColumn;
import diagram.model.ModelLink;
import diagram.model.ModelTable;
import diagram.model.SwimlaneModel;
import app.model.ActivityElement;
import app.model.ConnectorModel;
import app.model.ConstrainedRelationship;
import app.model.GatewayElement;
import app.model.IntermediateEventElement;
import app.model.RequirementElement;
import app.model.StateElement;
import app.model.TransitionElement;
import diagram.model.PoolModel;
import diagram.model.StartEventModel;
import diagram.model.TaskModel;

/**
 * The project's model repository: it creates the model elements of each model type and keeps the
 * ones that no other element owns (the root elements).
 */
public class SkinParams implements ModelRepository {

    /** The element class of each model type; other types get a plain ModelElement. */
    private static final Map<String, BiFunction<String, String, ModelElement>> KINDS =
            new HashMap<>();

    static {
        // Lambdas that ignore the type leave the model type to the class. Method references such
        // as ClassModel::new in the "Package" entry pass the key itself, so that element reports
        // type "Package".
        KINDS.put("Class", (type, name) -> new ClassModel(name));
        KINDS.put("Package", ClassModel::new);
        KINDS.put("InteractionLifeLine", (type, name) -> new LifelineElement(name));
        KINDS.put("Activation", (type, name) -> new ActivationBox(name));
        KINDS.put("Message", (type, name) -> new ArrowElement(name));
        KINDS.put("CombinedFragment", (type, name) -> new CombinedFragmentModel(name));
        KINDS.put("InteractionOperand", (type, name) -> new FragmentElement(name));
        KINDS.put("InteractionConstraint", (type, name) -> new ConstraintElement(name));
        KINDS.put("InteractionOccurrence", (type, name) -> new GroupElement(name));
        KINDS.put("Frame", (type, name) -> new FrameElement(name));
        KINDS.put("InteractionDiagramDurationConstraint",
                (type, name) -> new MessageTextElement(name));
        KINDS.put("CompositeValueSpecification", (type, name) -> new TextBlockFactory(name));
        KINDS.put("InitialNode", (type, name) -> new InitialNodeModel(name));
        KINDS.put("ActivityFinalNode", (type, name) -> new ActivityFinalNodeModel(name));
        KINDS.put("FlowFinalNode", (type, name) -> new FlowFinalNodeModel(name));
        KINDS.put("ActivityAction", (type, name) -> new ActivityActionModel(name));
        KINDS.put("DecisionNode", (type, name) -> new DecisionNodeModel(name));
        KINDS.put("ForkNode", (type, name) -> new ForkNodeModel(name));
        KINDS.put("JoinNode", (type, name) -> new JoinNodeModel(name));
        KINDS.put("Swimlane", (type, name) -> new SwimlaneModel(name));
        KINDS.put("ControlFlow", (type, name) -> new ControlFlowModel(name));
        KINDS.put("Attribute", (type, name) -> new AttributeElement(name));
        // Each shown element class fixes a type that matches its key: ModelOperation reports
        // "Operation", ModelQualifier "Qualifier" and ModelUseCase "UseCase".
        KINDS.put("Operation", (type, name) -> new ModelOperation(name));
        KINDS.put("Parameter", (type, name) -> new ParameterModel(name));
        KINDS.put("TemplateParameter", (type, name) -> new ModelTemplateParameter(name));
        KINDS.put("Qualifier", (type, name) -> new ModelQualifier(name));
        KINDS.put("Note", (type, name) -> new NoteModel(name));
        KINDS.put("Actor", (type, name) -> new ModelActor(name));
        KINDS.put("UseCase", (type, name) -> new ModelUseCase(name));
        KINDS.put("Association", (type, name) -> new ModelAssociation(name));
        KINDS.put("NARY", (type, name) -> new NaryModel(name));
        // These link kinds share LinkModel and are told apart only by the key passed as their
        // model type.
        for (String type : new String[] {"Generalization", "Realization", "Dependency",
                "Include"}) {
            KINDS.put(type, LinkModel::new);
        }
        KINDS.put("Extend", (type, name) -> new ExtendModel(name));
        // These kinds reuse ClassModel, each carrying its key as its model type.
        for (String type : new String[] {"Component", "Node", "Artifact", "Port", "System",
                "ChenEntity", "ChenRelationship", "ChenAttribute", "CRCCard", "C4modelPerson",
                "C4modelSoftwareSystem", "C4modelContainer", "C4modelComponent",
                "C4modelDeploymentNode", "C4modelGroup"}) {
            KINDS.put(type, ClassModel::new);
        }
        for (String type : new String[] {"Usage", "Deployment", "Anchor", "Connector"}) {
            KINDS.put(type, LinkModel::new);
        }
        KINDS.put("AssociationClass", (type, name) -> new AssociationClassModel(name));
        KINDS.put("Stereotype", (type, name) -> new Stereotype2(name));
        // Both container kinds are built from the model type alone, so a name given to
        // createModelElement is not passed on.
        KINDS.put("TaggedValueContainer", (type, name) -> new TaggedValueContainer(type));
        KINDS.put("TaggedValueDefinitionContainer", (type, name) -> new TaggedValueContainer(type));
        KINDS.put("TaggedValueDefinition", (type, name) -> new TagDefinition(name));
        KINDS.put("TaggedValue", (type, name) -> new TaggedValue(name));
        KINDS.put("InstanceSpecification", (type, name) -> new InstanceSpecificationContainer(name));
        KINDS.put("Slot", (type, name) -> new SlotElement(name));
        KINDS.put("Link", (type, name) -> new ModelLink(name));
        KINDS.put("DBTable", (type, name) -> new ModelTable(name));
        KINDS.put("DBColumn", (type, name) -> new ModelColumn(name));
        // Passes the key too, unlike "Association", which builds ModelAssociation from the name
        // alone.
        KINDS.put("DBForeignKey", ModelAssociation::new);
    }

    /**
     * The project this repository serves, returned unchanged by getDataModel, getModel and
     * getContext.
     */
    private final DataModel dataModel;
    /**
     * Every element created with addToProject, in creation order. An element later given an owner
     * stays here, and the lookups skip it by checking owner == null.
     */
    private final List<ModelElement> elements = new ArrayList<>();

    public SkinParams(DataModel dataModel) {
        this.dataModel = dataModel;
    }

    public DataModel getDataModel() {
        return dataModel;
    }

    /**
     * Creates an element of the model type. With addToProject it is kept as a root element of
     * the project until an owner takes it.
     */
    public ModelElement createModelElement(String type, String name, boolean addToProject) {
        // Unregistered types get a plain ModelElement of that type. The key is case-sensitive, so
        // "class" does not match "Class".
        BiFunction<String, String, ModelElement> kind = KINDS.get(type);
        ModelElement element = kind == null ? new ModelElement(type, name) : kind.apply(type, name);
        // Set before returning, so the new element's createChild and getModelRepository work at
        // once.
        element.setModelRepository(this);
        if (addToProject) {
            elements.add(element);
        }
        return element;
    }

    /** The root element of the type and name, or null. */
    public ModelElement findElement(String type, String name) {
        for (ModelElement element : elements) {
            // A linear scan in creation order where the first match wins; owned elements never
            // match, even though they stay in the list.
            if (element.getOwner() == null && element.getModelType().equals(type)
                    && (name == null ? element.getName() == null : name.equals(element.getName()))) {
                return element;
            }
        }
        return null;
    }

    /** The root element of the type and name; when there is none and create is set, a new one. */
    public ModelElement findOrCreateElement(String type, String name, boolean create) {
        ModelElement element = findElement(type, name);
        // The first findOrCreateElement("Stereotype", "entity", true) builds a Stereotype2 root,
        // and the next call returns that same one; with create false, a miss gives null.
        return element == null && create ? createModelElement(type, name, true) : element;
    }

    public ModelElement getOrCreate(String type, String name, boolean create) {
        return findOrCreateElement(type, name, create);
    }

    public ModelElement getOrCreate(String type, boolean create) {
        return findOrCreateElement(type, null, create);
    }

    /** The style of the name; see findOrCreateElement. */
    public ModelElement getStyle(String name, boolean create) {
        // "Style" is not in KINDS, so styles are plain ModelElements typed "Style".
        return findOrCreateElement("Style", name, create);
    }

    /** The root elements of the model type, in the order they were made. */
    public List<ModelElement> getElements(String type) {
        // A fresh list on each call, so callers may change it freely.
        List<ModelElement> found = new ArrayList<>();
        for (ModelElement element : elements) {
            if (element.getOwner() == null && element.getModelType().equals(type)) {
                found.add(element);
            }
        }
        return found;
    }

    /** Creates a root element of the project. */
    public ModelElement createElement(String type, String name) {
        // Recorded as a root, so findElement can return it until it gets an owner.
        return createModelElement(type, name, true);
    }

    /** Creates an unnamed element for another element to own. */
    public ModelElement createElement(String type) {
        // Not recorded as a root, so findElement and getElements(type) never return it; it is
        // reachable only through whatever the caller stores it in.
        return createModelElement(type, null, false);
    }

    public ModelElement create(String type) {
        return createElement(type);
    }

    public DataModel getModel() {
        return getDataModel();
    }

    void removeElement(ModelElement element) {
        // Called by ModelElement.delete for elements without an owner; an element not in the list
        // leaves the list unchanged.
        elements.remove(element);
    }

    /** The elements created for the project (see createModelElement), in order. */
    public ModelElement[] getElements() {
        // Unlike getElements(type), this also returns elements that have since gained an owner.
        return elements.toArray(new ModelElement[0]);
    }

    static {
        // Static blocks run in textual order, all after KINDS is initialized, because the field is
        // declared first. Putting an existing key again would replace the earlier class.
        KINDS.put("AlvoTorAccess", AccessConnector::new);
        KINDS.put("AlvoTorNEXTAccess", AccessConnector::new);
        KINDS.put("EAWorkItemActionArtifactDefinition", ActionDefinition::new);
        KINDS.put("EAWorkItemActionArtifact", ActionArtifact::new);
        KINDS.put("EAWorkItemDiagramArtifactDefinition", DiagramDefinition::new);
        KINDS.put("EAWorkItemDiagramArtifact", DiagramArtifact::new);
        KINDS.put("EAWorkItemDiagramWithDetailArtifactDefinition",
                DiagramWithDetailDefinition::new);
        KINDS.put("EAWorkItemDiagramWithDetailArtifact", DiagramWithDetailArtifact::new);
        KINDS.put("EnterpriseArchitectureArtifact", EnterpriseArchitectureArtifact::new);
        KINDS.put("ModelViewReference", ModelViewReference::new);
    }

    /** Creates a named root element of the project. */
    public ModelElement createNamedElement(String type, String name) {
        return createElement(type, name);
    }

    /** The project the elements belong to. */
    public DataModel getContext() {
        return getDataModel();
    }

    static {
        for (String type : new String[] {"DFDataStore", "YcDfdDataStore", "YdDfdDataStore",
                "GsDfdDataStore"}) {
            // Data-store kinds share ModelTypedElement, which receives the key as its model type.
            KINDS.put(type, ModelTypedElement::new);
        }
        // Each data-flow key has its own class, and all of them are built from type and name.
        KINDS.put("DFDataFlow", DirectedLinkEndA::new);
        KINDS.put("YcDfdDataFlow", DirectedLinkEndB::new);
        KINDS.put("YdDfdDataFlow", DirectedLinkEndC::new);
        KINDS.put("GsDfdDataFlow", DirectedLinkEndD::new);
        KINDS.put("FishboneBranch", FishboneBranch::new);
        KINDS.put("FishboneCategory", ModelFishboneCause::new);
        KINDS.put("FishboneCause", ModelFishboneSubCause::new);
        // PertTask receives "PERTTask" as its model type through this reference.
        KINDS.put("PERTTask", PertTask::new);
        for (String type : new String[] {"FlowchartFlowline", "PERTDependency", "OCLine",
                "MindConnector", "BreakdownStructureLink", "AlvoTorAggregation", "AlvoTorAssignment",
                "AlvoTorAssociation", "AlvoTorComposition", "AlvoTorFlow", "AlvoTorInfluence",
                "AlvoTorRealization", "AlvoTorSpecialization", "AlvoTorTriggering", "AlvoTorUsedBy",
                "AlvoTorNEXTAggregation", "AlvoTorNEXTAssignment", "AlvoTorNEXTAssociation",
                "AlvoTorNEXTFlow", "AlvoTorNEXTInfluence", "AlvoTorNEXTRealization",
                "AlvoTorNEXTServing", "AlvoTorNEXTSpecialization", "AlvoTorNEXTTriggering"}) {
            KINDS.put(type, LinkModel::new);
        }
    }

    /** Creates an unnamed element for another element to own: a trigger, a task marker, ... */
    public ModelElement createStereotype(String type) {
        // Same as createElement(type): KINDS picks the class from the type, and the element gets
        // no name and no root entry.
        return createElement(type);
    }

    static {
        for (String type : new String[] {"SysMLInterfaceBlock", "SysMLConstraintBlock",
                "SysMLActivityBlock", "SysMLValueType", "SysMLUnit", "SysMLQuantityKind", "SysMLSignal",
                "SysMLFlowSpecification"}) {
            KINDS.put(type, ClassModel::new);
        }
        // SysMLBlock alone gets BlockNode, built from the name only.
        KINDS.put("SysMLBlock", (type, name) -> new BlockNode(name));
        KINDS.put("Requirement", (type, name) -> new RequirementElement(name));
        KINDS.put("TestCase", ClassModel::new);
        for (String type : new String[] {"Verify", "RQRefine", "Satisfy", "RequirementDerive",
                "RQTrace", "SysMLCopy"}) {
            // These relationship kinds share ConstrainedRelationship, which takes the key as its
            // model type.
            KINDS.put(type, ConstrainedRelationship::new);
        }
        KINDS.put("State2", (type, name) -> new StateElement(name));
        KINDS.put("Activity", (type, name) -> new ActivityElement(name));
        KINDS.put("ConstraintElement", ConstraintElement::new);
        KINDS.put("Transition2", (type, name) -> new TransitionElement(name));
        for (String type : new String[] {"InteractionLifeLineLink", "TimeMessage",
                "BPSequenceFlow"}) {
            KINDS.put(type, ConnectorModel::new);
        }
        // Both partition keys reuse SwimlaneModel with their key as its type, while "Swimlane"
        // builds it from the name alone.
        KINDS.put("ActivitySwimlane2", SwimlaneModel::new);
        KINDS.put("ActivityPartition", SwimlaneModel::new);
        KINDS.put("BPStartEvent", (type, name) -> new StartEventModel(name));
        KINDS.put("BPIntermediateEvent", (type, name) -> new IntermediateEventElement(name));
        KINDS.put("BPEndEvent", (type, name) -> new EndEventElement(name));
        KINDS.put("BPTask", (type, name) -> new TaskModel(name));
        KINDS.put("BPGateway", (type, name) -> new GatewayElement(name));
        KINDS.put("BPPool", (type, name) -> new PoolModel(name));
    }
}
