/*
 * Supplies the element and relationship tag strings for the diagram layer: each ElementNameMap
 * accessor returns one constant starting with "AlvoTorNEXT". The class holds no state, so any
 * instance gives the same answers and calls may come in any order. Element tags carry a family
 * segment after the prefix (Application, Business, Technology, Motivation, Strategy,
 * Implementation or Common), while relationship tags such as Access, Flow or Triggering carry
 * none. Renaming a shared tag here changes what every alias that returns it resolves to.
 */
package alvotor.diagram;

/**
 * Maps each ElementNameMap accessor to a fixed "AlvoTorNEXT" name. Several accessors share one
 * string, so a lookup by these names cannot tell aliases apart.
 */
class AlvoTorNextNameMap implements ElementNameMap {

	/**
	 * Relationship accessors map to tags with no family segment, unlike element accessors such as
	 * artifactName.
	 */
	@Override
	public String accessName() {
		return "AlvoTorNEXTAccess";
	}

	@Override
	public String aggregationName() {
		return "AlvoTorNEXTAggregation";
	}

	/**
	 * Uses the "Common" name; businessCollaborationName and technologyCollaborationName return
	 * this same string.
	 */
	@Override
	public String applicationCollaborationName() {
		return "AlvoTorNEXTCommonCollaboration";
	}
	@Override
	public String applicationComponentName() {
		return "AlvoTorNEXTApplicationComponent";
	}

	@Override
	public String applicationEventName() {
		return "AlvoTorNEXTCommonEvent";
	}
	@Override
	public String applicationFunctionName() {
		return "AlvoTorNEXTCommonFunction";
	}
	/**
	 * Returns the same name as applicationFunctionName, so callers of the deprecated accessor
	 * resolve to the current element.
	 */
	@Override
	@Deprecated
	public String applicationInteractionName() {
		return "AlvoTorNEXTCommonFunction";
	}

	@Override
	public String applicationInterfaceName() {
		return "AlvoTorNEXTApplicationInterface";
	}

	@Override
	public String applicationProcessName() {
		return "AlvoTorNEXTCommonProcess";
	}

	@Override
	public String applicationServiceName() {
		return "AlvoTorNEXTCommonService";
	}

	@Override
	public String artifactName() {
		// Each Technology-family tag, like this one, is returned by exactly one accessor, so these
		// element kinds stay distinct after lookup.
		return "AlvoTorNEXTTechnologyArtifact";
	}

	@Override
	public String assessmentName() {
		// Motivation tags each map to a single accessor except Requirement, which constraintName
		// also returns.
		return "AlvoTorNEXTMotivationAssessment";
	}

	@Override
	public String assignmentName() {
		return "AlvoTorNEXTAssignment";
	}

	@Override
	public String associationName() {
		return "AlvoTorNEXTAssociation";
	}

	@Override
	public String businessActorName() {
		return "AlvoTorNEXTBusinessActor";
	}

	@Override
	public String businessCollaborationName() {
		return "AlvoTorNEXTCommonCollaboration";
	}
	@Override
	public String businessEventName() {
		return "AlvoTorNEXTCommonEvent";
	}
	@Override
	public String businessFunctionName() {
		return "AlvoTorNEXTCommonFunction";
	}
	/**
	 * Same string as businessFunctionName and applicationFunctionName; six accessors here return
	 * the CommonFunction name.
	 */
	@Override
	@Deprecated
	public String businessInteractionName() {
		return "AlvoTorNEXTCommonFunction";
	}

	@Override
	public String businessInterfaceName() {
		return "AlvoTorNEXTBusinessInterface";
	}

	@Override
	public String businessObjectName() {
		return "AlvoTorNEXTBusinessObject";
	}

	/**
	 * Alias of applicationProcessName; technologyProcessName returns the same string too.
	 */
	@Override
	public String businessProcessName() {
		return "AlvoTorNEXTCommonProcess";
	}

	@Override
	public String businessRoleName() {
		return "AlvoTorNEXTCommonRole";
	}

	/**
	 * Alias of applicationServiceName, as is infrastructureServiceName.
	 */
	@Override
	public String businessServiceName() {
		return "AlvoTorNEXTCommonService";
	}

	@Override
	public String capabilityName() {
		// Strategy tags (capability, course of action, resource, value stream) each have exactly
		// one accessor.
		return "AlvoTorNEXTStrategyCapability";
	}

	@Override
	public String communicationPathBoxName() {
		// Uses the Common family, while the other two box accessors, networkBoxName and
		// distributionNetworkBoxName, use Technology tags.
		return "AlvoTorNEXTCommonPath";
	}

	/**
	 * Same name as aggregationName; change both together or they drift apart.
	 */
	@Override
	public String compositionName() {
		return "AlvoTorNEXTAggregation";
	}

	/**
	 * Deprecated alias that resolves to the requirementName tag.
	 */
	@Override
	@Deprecated
	public String constraintName() {
		return "AlvoTorNEXTMotivationRequirement";
	}

	/**
	 * Same name as businessObjectName.
	 */
	@Override
	@Deprecated
	public String contractName() {
		return "AlvoTorNEXTBusinessObject";
	}

	@Override
	public String courseOfActionName() {
		return "AlvoTorNEXTStrategyCourseOfAction";
	}

	@Override
	public String dataObjectName() {
		return "AlvoTorNEXTApplicationDataObject";
	}

	@Override
	public String deliverableName() {
		// Implementation-family tag that gapName also returns, so gaps and deliverables cannot be
		// told apart by their tag.
		return "AlvoTorNEXTImplementationDeliverable";
	}

	@Override
	public String deviceName() {
		return "AlvoTorNEXTTechnologyDevice";
	}

	@Override
	public String distributionNetworkBoxName() {
		return "AlvoTorNEXTTechnologyDistributionNetwork";
	}

	@Override
	public String driverName() {
		return "AlvoTorNEXTMotivationDriver";
	}

	@Override
	public String equipmentName() {
		return "AlvoTorNEXTTechnologyEquipment";
	}

	@Override
	public String facilityName() {
		return "AlvoTorNEXTTechnologyFacility";
	}

	@Override
	public String flowName() {
		return "AlvoTorNEXTFlow";
	}

	/**
	 * Same name as deliverableName.
	 */
	@Override
	@Deprecated
	public String gapName() {
		return "AlvoTorNEXTImplementationDeliverable";
	}

	@Override
	public String goalName() {
		return "AlvoTorNEXTMotivationGoal";
	}

	@Override
	public String groupingName() {
		// Grouping, Location, Role and Path are the Common tags with one accessor each.
		// Collaboration, Event, Function, Process and Service are each returned by several
		// accessors.
		return "AlvoTorNEXTCommonGrouping";
	}

	/**
	 * applicationEventName, businessEventName, implementationEventName and technologyEventName
	 * all return this one name.
	 */
	@Override
	public String implementationEventName() {
		return "AlvoTorNEXTCommonEvent";
	}

	@Override
	public String influenceName() {
		return "AlvoTorNEXTInfluence";
	}

	@Override
	public String infrastructureFunctionName() {
		// Not deprecated, yet it shares the CommonFunction tag with the function and interaction
		// accessors.
		return "AlvoTorNEXTCommonFunction";
	}

	@Override
	public String infrastructureInterfaceName() {
		// Maps to a Technology tag, whereas infrastructureFunctionName and
		// infrastructureServiceName map to Common ones, so the infrastructure accessors do not
		// share one family.
		return "AlvoTorNEXTTechnologyInterface";
	}

	@Override
	public String infrastructureServiceName() {
		return "AlvoTorNEXTCommonService";
	}

	@Override
	public String junctionName() {
		// And and Or junctions get separate tags, so a junction's kind survives the lookup, unlike
		// the aliased element kinds.
		return "AlvoTorNEXTAndJunction";
	}

	@Override
	public String locationName() {
		return "AlvoTorNEXTCommonLocation";
	}

	@Override
	public String materialName() {
		return "AlvoTorNEXTTechnologyMaterial";
	}

	@Override
	public String meaningName() {
		return "AlvoTorNEXTMotivationMeaning";
	}

	@Override
	public String networkBoxName() {
		// The tag says CommunicationNetwork rather than echoing the accessor's Box wording, so
		// matching tag strings against accessor names will miss it.
		return "AlvoTorNEXTTechnologyCommunicationNetwork";
	}

	@Override
	public String nodeName() {
		return "AlvoTorNEXTTechnologyNode";
	}

	@Override
	public String orJunctionName() {
		return "AlvoTorNEXTOrJunction";
	}

	@Override
	public String outcomeName() {
		return "AlvoTorNEXTMotivationOutcome";
	}

	@Override
	public String plateauName() {
		return "AlvoTorNEXTImplementationPlateau";
	}

	@Override
	public String principleName() {
		return "AlvoTorNEXTMotivationPrinciple";
	}

	@Override
	public String productName() {
		return "AlvoTorNEXTBusinessProduct";
	}

	@Override
	public String realizationName() {
		return "AlvoTorNEXTRealization";
	}

	/**
	 * Same name as dataObjectName.
	 */
	@Override
	@Deprecated
	public String representationName() {
		return "AlvoTorNEXTApplicationDataObject";
	}

	@Override
	public String requirementName() {
		return "AlvoTorNEXTMotivationRequirement";
	}

	@Override
	public String resourceName() {
		return "AlvoTorNEXTStrategyResource";
	}

	@Override
	public String specializationName() {
		return "AlvoTorNEXTSpecialization";
	}

	@Override
	public String stakeholderName() {
		return "AlvoTorNEXTMotivationStakeholder";
	}

	@Override
	public String systemSoftwareName() {
		return "AlvoTorNEXTTechnologySystemSoftware";
	}

	@Override
	public String technologyCollaborationName() {
		// Third accessor returning the CommonCollaboration tag, after the application and business
		// ones.
		return "AlvoTorNEXTCommonCollaboration";
	}

	@Override
	public String technologyEventName() {
		return "AlvoTorNEXTCommonEvent";
	}

	/**
	 * Another deprecated CommonFunction alias; keep it in step with applicationFunctionName.
	 */
	@Override
	@Deprecated
	public String technologyInteractionName() {
		return "AlvoTorNEXTCommonFunction";
	}

	@Override
	public String technologyProcessName() {
		return "AlvoTorNEXTCommonProcess";
	}

	@Override
	public String triggeringName() {
		return "AlvoTorNEXTTriggering";
	}

	@Override
	public String usedByName() {
		// The tag's suffix, Serving, differs from the accessor name, so a search for UsedBy in tag
		// strings finds nothing.
		return "AlvoTorNEXTServing";
	}

	@Override
	public String valueName() {
		return "AlvoTorNEXTMotivationValue";
	}

	@Override
	public String valueStreamName() {
		return "AlvoTorNEXTStrategyValueStream";
	}

	@Override
	public String workPackageName() {
		return "AlvoTorNEXTImplementationWorkPackage";
	}

}
