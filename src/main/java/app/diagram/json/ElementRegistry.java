/*
 * Builds, once at class load, a list of ElementDescriptor entries by splitting each four-word
 * string of KINDS on spaces into model type, PlantUML type, layer and type, each wrapped in a
 * one-element array. The single instance is returned for every context. The lookups scan the list
 * in KINDS order and return the first match, so the order of the table decides ties. find by name
 * tries PlantUML types before bare types, find by layer and type needs both to match, and forKind
 * matches the model type.
 */
package app.diagram.json;

import java.util.ArrayList;
import java.util.List;

import app.diagram.json2.ContextProvider;
import app.diagram.json2.ElementDescriptor;

/**
 * The kinds of element and relationship that element and relationship JSON names: the AlvoTor
 * elements by layer and the AlvoTor relationships, each with its model type, its PlantUML type,
 * its layer and its type.
 */
public class ElementRegistry {

    /** Model type, PlantUML type, layer, type. */
    private static final String[] KINDS = {
        "AlvoTorBusinessActor Business_Actor Business Actor",
        "AlvoTorBusinessRole Business_Role Business Role",
        "AlvoTorBusinessCollaboration Business_Collaboration Business Collaboration",
        "AlvoTorBusinessInterface Business_Interface Business Interface",
        "AlvoTorBusinessProcess Business_Process Business Process",
        "AlvoTorBusinessFunction Business_Function Business Function",
        "AlvoTorBusinessInteraction Business_Interaction Business Interaction",
        "AlvoTorBusinessEvent Business_Event Business Event",
        "AlvoTorBusinessService Business_Service Business Service",
        "AlvoTorBusinessObject Business_Object Business Object",
        "AlvoTorContract Business_Contract Business Contract",
        "AlvoTorRepresentation Business_Representation Business Representation",
        "AlvoTorProduct Business_Product Business Product",
        "AlvoTorApplicationComponent Application_Component Application Component",
        "AlvoTorApplicationCollaboration Application_Collaboration Application Collaboration",
        "AlvoTorApplicationInterface Application_Interface Application Interface",
        "AlvoTorApplicationFunction Application_Function Application Function",
        "AlvoTorApplicationInteraction Application_Interaction Application Interaction",
        "AlvoTorApplicationProcess Application_Process Application Process",
        "AlvoTorApplicationEvent Application_Event Application Event",
        "AlvoTorApplicationService Application_Service Application Service",
        "AlvoTorDataObject Application_DataObject Application DataObject",
        "AlvoTorNode Technology_Node Technology Node",
        "AlvoTorDevice Technology_Device Technology Device",
        "AlvoTorSystemSoftware Technology_SystemSoftware Technology SystemSoftware",
        "AlvoTorTechnologyCollaboration Technology_Collaboration Technology Collaboration",
        "AlvoTorInfrastructureInterface Technology_Interface Technology Interface",
        "AlvoTorCommunicationPathBox Technology_Path Technology Path",
        "AlvoTorNetworkBox Technology_CommunicationNetwork Technology CommunicationNetwork",
        "AlvoTorInfrastructureFunction Technology_Function Technology Function",
        "AlvoTorTechnologyProcess Technology_Process Technology Process",
        "AlvoTorTechnologyInteraction Technology_Interaction Technology Interaction",
        "AlvoTorTechnologyEvent Technology_Event Technology Event",
        "AlvoTorInfrastructureService Technology_Service Technology Service",
        "AlvoTorArtifact Technology_Artifact Technology Artifact",
        "AlvoTorEquipment Physical_Equipment Physical Equipment",
        "AlvoTorFacility Physical_Facility Physical Facility",
        "AlvoTorDistributionNetworkBox Physical_DistributionNetwork Physical DistributionNetwork",
        "AlvoTorMaterial Physical_Material Physical Material",
        "AlvoTorStakeholder Motivation_Stakeholder Motivation Stakeholder",
        "AlvoTorDriver Motivation_Driver Motivation Driver",
        "AlvoTorAssessment Motivation_Assessment Motivation Assessment",
        "AlvoTorGoal Motivation_Goal Motivation Goal",
        "AlvoTorOutcome Motivation_Outcome Motivation Outcome",
        "AlvoTorPrinciple Motivation_Principle Motivation Principle",
        "AlvoTorRequirement Motivation_Requirement Motivation Requirement",
        "AlvoTorConstraint Motivation_Constraint Motivation Constraint",
        "AlvoTorMeaning Motivation_Meaning Motivation Meaning",
        "AlvoTorValue Motivation_Value Motivation Value",
        "AlvoTorResource Strategy_Resource Strategy Resource",
        "AlvoTorCapability Strategy_Capability Strategy Capability",
        "AlvoTorValueStream Strategy_ValueStream Strategy ValueStream",
        "AlvoTorCourseOfAction Strategy_CourseOfAction Strategy CourseOfAction",
        "AlvoTorWorkPackage Implementation_WorkPackage Implementation WorkPackage",
        "AlvoTorDeliverable Implementation_Deliverable Implementation Deliverable",
        "AlvoTorImplementationEvent Implementation_Event Implementation Event",
        "AlvoTorPlateau Implementation_Plateau Implementation Plateau",
        "AlvoTorGap Implementation_Gap Implementation Gap",
        "AlvoTorLocation Other_Location Other Location",
        "AlvoTorGrouping Grouping Other Grouping",
        "AlvoTorJunction Junction_And Other Junction",
        "AlvoTorOrJunction Junction_Or Other OrJunction",
        "AlvoTorComposition Rel_Composition Relationship Composition",
        "AlvoTorAggregation Rel_Aggregation Relationship Aggregation",
        "AlvoTorAssignment Rel_Assignment Relationship Assignment",
        "AlvoTorRealization Rel_Realization Relationship Realization",
        "AlvoTorUsedBy Rel_Serving Relationship Serving",
        "AlvoTorAccess Rel_Access Relationship Access",
        "AlvoTorInfluence Rel_Influence Relationship Influence",
        "AlvoTorTriggering Rel_Triggering Relationship Triggering",
        "AlvoTorFlow Rel_Flow Relationship Flow",
        "AlvoTorSpecialization Rel_Specialization Relationship Specialization",
        "AlvoTorAssociation Rel_Association Relationship Association",
    };

    /**
     * Must stay below KINDS. Static fields initialise in textual order, so above it the
     * constructor would see KINDS as null and throw a NullPointerException.
     */
    private static final ElementRegistry INSTANCE = new ElementRegistry();

    /**
     * Filled only in the constructor, in KINDS order; nothing here changes it afterwards, and
     * every lookup reads it front to back.
     */
    private final List<ElementDescriptor> descriptors = new ArrayList<>();

    private ElementRegistry() {
        for (String kind : KINDS) {
            // Relies on each entry having exactly four words separated by single spaces. A fifth
            // word would be ignored, and a missing one would throw ArrayIndexOutOfBoundsException
            // while the class loads.
            String[] names = kind.split(" ");
            // Example: "AlvoTorNode Technology_Node Technology Node" gives kind AlvoTorNode,
            // PlantUML type Technology_Node, layer Technology and type Node. The finds below read
            // only index 0 of each array.
            descriptors.add(new ElementDescriptor(names[0], new String[] {names[1]}, new String[] {names[2]},
                    new String[] {names[3]}));
        }
    }

    /**
     * One registry serves every context: the callers leave out the kinds their context excludes.
     */
    public static ElementRegistry forContext(ContextProvider context) {
        // The context is ignored, so every context sees the same descriptors, relationships
        // included.
        return INSTANCE;
    }

    /**
     * The kind of a PlantUML type or, failing that, the first kind of the type in any layer
     * ("Event" gives the business event); null when none has the name.
     */
    public ElementDescriptor find(String name) {
        // First pass: an exact, case-sensitive match on the PlantUML type, so "Technology_Node"
        // gives AlvoTorNode and "Grouping" matches here already.
        for (ElementDescriptor descriptor : descriptors) {
            if (descriptor.plantUmlTypes[0].equals(name)) {
                return descriptor;
            }
        }
        // Runs only when no PlantUML type matched. Several layers share types such as Event,
        // Interface, Function, Process, Interaction, Service and Collaboration, and the earliest
        // entry wins, so "Service" gives AlvoTorBusinessService, never the application or
        // technology one.
        for (ElementDescriptor descriptor : descriptors) {
            if (descriptor.types[0].equals(name)) {
                return descriptor;
            }
        }
        // A null name also ends here, because equals is called on the descriptor's string and is
        // false for null.
        return null;
    }

    /** The kind of the type in the layer, or null. */
    public ElementDescriptor find(String layer, String type) {
        for (ElementDescriptor descriptor : descriptors) {
            // Both parts must match exactly and case-sensitively. ("Technology", "Event") gives
            // AlvoTorTechnologyEvent, while ("technology", "Event") finds nothing. Relationships
            // sit in the layer "Relationship", so ("Relationship", "Serving") gives AlvoTorUsedBy.
            if (descriptor.layers[0].equals(layer) && descriptor.types[0].equals(type)) {
                return descriptor;
            }
        }
        return null;
    }

    /** The descriptor of a model type, or null. */
    public ElementDescriptor forKind(String kind) {
        for (ElementDescriptor descriptor : descriptors) {
            // Matches only the model type, so "AlvoTorUsedBy" returns the entry with PlantUML type
            // Rel_Serving, while a type name such as "Serving" matches nothing here.
            if (descriptor.kind.equals(kind)) {
                return descriptor;
            }
        }
        return null;
    }
}
