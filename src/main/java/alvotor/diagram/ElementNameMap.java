/*
 * Declares the read-only accessors that give, for one diagram kind, the type name of every element
 * kind and relation kind it can hold. An implementation answers each method with the name that
 * kind's model elements and shapes carry, so code that creates or matches elements asks the map
 * instead of writing the names in. The interface holds no state and needs no order of calls: each
 * accessor stands alone, and every one is abstract, so an implementation must supply a name for
 * all of them.
 */
package alvotor.diagram;

/**
 * The type names of one AlvoTor diagram kind: the name of each element and relation kind, as
 * its model elements and shapes are typed.
 */
public interface ElementNameMap {

    /**
     * The name for an access relation; its elements are the ones that carry an access type.
     */
    String accessName();

    String aggregationName();

    String applicationCollaborationName();

    String applicationComponentName();

    String applicationEventName();

    String applicationFunctionName();

    String applicationInteractionName();

    String applicationInterfaceName();

    String applicationProcessName();

    String applicationServiceName();

    String artifactName();

    String assessmentName();

    String assignmentName();

    String associationName();

    String businessActorName();

    String businessCollaborationName();

    String businessEventName();

    String businessFunctionName();

    String businessInteractionName();

    String businessInterfaceName();

    String businessObjectName();

    String businessProcessName();

    String businessRoleName();

    String businessServiceName();

    String capabilityName();

    /**
     * Like networkBoxName and distributionNetworkBoxName, this kind has its own accessor, so each
     * can be given a separate type name.
     */
    String communicationPathBoxName();

    String compositionName();

    String constraintName();

    String contractName();

    String courseOfActionName();

    String dataObjectName();

    String deliverableName();

    String deviceName();

    String distributionNetworkBoxName();

    String driverName();

    String equipmentName();

    String facilityName();

    String flowName();

    String gapName();

    String goalName();

    String groupingName();

    String implementationEventName();

    String influenceName();

    String infrastructureFunctionName();

    String infrastructureInterfaceName();

    String infrastructureServiceName();

    /**
     * Kept apart from orJunctionName, so the two junction kinds can carry different type names.
     */
    String junctionName();

    String locationName();

    String materialName();

    String meaningName();

    String networkBoxName();

    String nodeName();

    String orJunctionName();

    String outcomeName();

    String plateauName();

    String principleName();

    String productName();

    String realizationName();

    String representationName();

    String requirementName();

    String resourceName();

    String specializationName();

    String stakeholderName();

    String systemSoftwareName();

    String technologyCollaborationName();

    String technologyEventName();

    String technologyInteractionName();

    String technologyProcessName();

    String triggeringName();

    /**
     * The name for the used-by relation, which sits beside the other relation accessors such as
     * triggeringName and flowName.
     */
    String usedByName();

    String valueName();

    String valueStreamName();

    String workPackageName();
}
