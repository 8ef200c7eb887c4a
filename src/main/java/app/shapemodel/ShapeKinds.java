/*
 * Holds one global table from an element type name to a constructor that takes a String and yields
 * a DiagramElement; a caller looks the name up and applies the constructor to build the object.
 * The table is filled once, when the class is first initialized, and nothing here clears it. Names
 * beginning AlvoTorNEXT map mostly to the AlvoTor4 shape models of this package, the other AlvoTor
 * names map to classes from app.element, and ActionState maps to its own model.
 */
package app.shapemodel;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import app.element.AlvoTor4SystemSoftwareElement;
import app.element.ApplicationCollaborationElement;
import app.element.ApplicationComponentElement;
import app.element.ApplicationEventElement;
import app.element.ApplicationFunctionElement;
import app.element.ApplicationInteractionElement;
import app.element.ApplicationInterfaceElement;
import app.element.ApplicationProcessElement;
import app.element.ApplicationServiceElement;
import app.element.ArtifactElement;
import app.element.AssessmentElement;
import app.element.BusinessActorElement;
import app.element.BusinessCollaborationElement;
import app.element.BusinessEventElement;
import app.element.BusinessFunctionElement;
import app.element.BusinessInteractionElement;
import app.element.BusinessInterfaceElement;
import app.element.BusinessObjectElement;
import app.element.BusinessProcessElement;
import app.element.BusinessRoleElement;
import app.element.BusinessServiceElement;
import app.element.CapabilityElement;
import app.element.CommunicationPathBoxElement;
import app.element.ConstraintElement;
import app.element.ContractElement;
import app.element.CourseOfActionElement;
import app.model.DiagramElement;

/**
 * The element type names of the shapes that have a shape UI model, with the class of each;
 * diagrams create these shapes by type name.
 */
public final class ShapeKinds {

    /**
     * A public, plain HashMap, so any code can add or replace entries at run time, and iterating
     * it follows no fixed order. A name that is absent makes get return null, so a caller must
     * check before applying. Keys are exact, case-sensitive strings, and a second put with the
     * same key replaces the earlier constructor.
     */
    public static final Map<String, Function<String, DiagramElement>> KINDS = new HashMap<>();

    static {
        // Each value is a constructor reference, so every apply builds a new object; nothing is
        // cached or shared between shapes.
        KINDS.put("ActionState", ActionStateModel::new);
        KINDS.put("AlvoTorApplicationCollaboration", ApplicationCollaborationElement::new);
        KINDS.put("AlvoTorApplicationComponent", ApplicationComponentElement::new);
        KINDS.put("AlvoTorApplicationEvent", ApplicationEventElement::new);
        KINDS.put("AlvoTorApplicationFunction", ApplicationFunctionElement::new);
        KINDS.put("AlvoTorApplicationInteraction", ApplicationInteractionElement::new);
        KINDS.put("AlvoTorApplicationInterface", ApplicationInterfaceElement::new);
        KINDS.put("AlvoTorApplicationProcess", ApplicationProcessElement::new);
        KINDS.put("AlvoTorApplicationService", ApplicationServiceElement::new);
        KINDS.put("AlvoTorArtifact", ArtifactElement::new);
        KINDS.put("AlvoTorAssessment", AssessmentElement::new);
        KINDS.put("AlvoTorBusinessActor", BusinessActorElement::new);
        KINDS.put("AlvoTorBusinessCollaboration", BusinessCollaborationElement::new);
        KINDS.put("AlvoTorBusinessEvent", BusinessEventElement::new);
        KINDS.put("AlvoTorBusinessFunction", BusinessFunctionElement::new);
        KINDS.put("AlvoTorBusinessInteraction", BusinessInteractionElement::new);
        KINDS.put("AlvoTorBusinessInterface", BusinessInterfaceElement::new);
        KINDS.put("AlvoTorBusinessObject", BusinessObjectElement::new);
        KINDS.put("AlvoTorBusinessProcess", BusinessProcessElement::new);
        KINDS.put("AlvoTorBusinessRole", BusinessRoleElement::new);
        KINDS.put("AlvoTorBusinessService", BusinessServiceElement::new);
        KINDS.put("AlvoTorCapability", CapabilityElement::new);
        KINDS.put("AlvoTorCommunicationPathBox", CommunicationPathBoxElement::new);
        KINDS.put("AlvoTorConstraint", ConstraintElement::new);
        KINDS.put("AlvoTorContract", ContractElement::new);
        KINDS.put("AlvoTorCourseOfAction", CourseOfActionElement::new);
        // For the AlvoTor4 models, the String passed to apply becomes the model's type name, which
        // ShapeModel hands on to DiagramElement2 unchanged.
        KINDS.put("AlvoTorNEXTImplementationWorkPackage",
                AlvoTor4ImplementationWorkPackageModel::new);
        KINDS.put("AlvoTorNEXTMotivationAssessment", AlvoTor4MotivationAssessmentModel::new);
        KINDS.put("AlvoTorNEXTMotivationDriver", AlvoTor4MotivationDriverModel::new);
        KINDS.put("AlvoTorNEXTMotivationGoal", AlvoTor4MotivationGoalModel::new);
        KINDS.put("AlvoTorNEXTMotivationMeaning", AlvoTor4MotivationMeaningModel::new);
        // Outcome's model is built with image display on, as are the Strategy Capability, Course
        // Of Action, Resource and Value Stream models and the Technology Distribution Network,
        // Equipment, Facility and Material models.
        KINDS.put("AlvoTorNEXTMotivationOutcome", AlvoTor4MotivationOutcomeModel::new);
        KINDS.put("AlvoTorNEXTMotivationPrinciple", AlvoTor4MotivationPrincipleModel::new);
        KINDS.put("AlvoTorNEXTMotivationRequirement", AlvoTor4MotivationRequirementModel::new);
        KINDS.put("AlvoTorNEXTMotivationStakeholder", AlvoTor4MotivationStakeholderModel::new);
        KINDS.put("AlvoTorNEXTMotivationValue", AlvoTor4MotivationValueModel::new);
        KINDS.put("AlvoTorNEXTOrJunction", AlvoTor4OrJunctionModel::new);
        KINDS.put("AlvoTorNEXTStrategyCapability", AlvoTor4StrategyCapabilityModel::new);
        KINDS.put("AlvoTorNEXTStrategyCourseOfAction", AlvoTor4StrategyCourseOfActionModel::new);
        KINDS.put("AlvoTorNEXTStrategyResource", AlvoTor4StrategyResourceModel::new);
        KINDS.put("AlvoTorNEXTStrategyValueStream", AlvoTor4StrategyValueStreamModel::new);
        KINDS.put("AlvoTorNEXTTechnologyArtifact", AlvoTor4TechnologyArtifactModel::new);
        KINDS.put("AlvoTorNEXTTechnologyCommunicationNetwork",
                AlvoTor4TechnologyCommunicationNetworkModel::new);
        KINDS.put("AlvoTorNEXTTechnologyDevice", AlvoTor4TechnologyDeviceModel::new);
        KINDS.put("AlvoTorNEXTTechnologyDistributionNetwork",
                AlvoTor4TechnologyDistributionNetworkModel::new);
        KINDS.put("AlvoTorNEXTTechnologyEquipment", AlvoTor4TechnologyEquipmentModel::new);
        KINDS.put("AlvoTorNEXTTechnologyFacility", AlvoTor4TechnologyFacilityModel::new);
        KINDS.put("AlvoTorNEXTTechnologyInterface", AlvoTor4TechnologyInterfaceModel::new);
        KINDS.put("AlvoTorNEXTTechnologyMaterial", AlvoTor4TechnologyMaterialModel::new);
        KINDS.put("AlvoTorNEXTTechnologyNode", AlvoTor4TechnologyNodeModel::new);
        // This AlvoTorNEXT name maps to a class from app.element, like the names without NEXT, and
        // not to an AlvoTor4 model of this package.
        KINDS.put("AlvoTorNEXTTechnologySystemSoftware", AlvoTor4SystemSoftwareElement::new);
    }

    /**
     * Private, so the class cannot be instantiated from outside and serves only to hold KINDS.
     */
    private ShapeKinds() {
    }
}
