package alvotor.diagram;

/**
 * Maps each ElementNameMap accessor to a fixed "AlvoTorNEXT" name. Several accessors share one
 * string, so a lookup by these names cannot tell aliases apart.
 */
class AlvoTorNextNameMap implements ElementNameMap {

	@Override
	public String access() {
		return "AlvoTorNEXTAccess";
	}

	@Override
	public String aggregation() {
		return "AlvoTorNEXTAggregation";
	}

	/**
	 * Uses the "Common" name; collaborationRef and collaborationAlt return this same string.
	 */
	@Override
	public String collaboration() {
		return "AlvoTorNEXTCommonCollaboration";
	}
	@Override
	public String applicationComponent() {
		return "AlvoTorNEXTApplicationComponent";
	}

	@Override
	public String commonEvent() {
		return "AlvoTorNEXTCommonEvent";
	}
	@Override
	public String commonFunction() {
		return "AlvoTorNEXTCommonFunction";
	}
	/**
	 * Returns the same name as commonFunction, so callers of the deprecated accessor resolve to
	 * the current element.
	 */
	@Override
	@Deprecated
	public String legacyCommonFunction() {
		return "AlvoTorNEXTCommonFunction";
	}

	@Override
	public String applicationInterface() {
		return "AlvoTorNEXTApplicationInterface";
	}

	@Override
	public String commonProcess() {
		return "AlvoTorNEXTCommonProcess";
	}

	@Override
	public String commonService() {
		return "AlvoTorNEXTCommonService";
	}

	@Override
	public String technologyArtifact() {
		return "AlvoTorNEXTTechnologyArtifact";
	}

	@Override
	public String motivationAssessment() {
		return "AlvoTorNEXTMotivationAssessment";
	}

	@Override
	public String assignment() {
		return "AlvoTorNEXTAssignment";
	}

	@Override
	public String association() {
		return "AlvoTorNEXTAssociation";
	}

	@Override
	public String businessActor() {
		return "AlvoTorNEXTBusinessActor";
	}

	@Override
	public String collaborationRef() {
		return "AlvoTorNEXTCommonCollaboration";
	}
	@Override
	public String eventRef() {
		return "AlvoTorNEXTCommonEvent";
	}
	@Override
	public String functionRef() {
		return "AlvoTorNEXTCommonFunction";
	}
	/**
	 * Same string as functionRef and commonFunction; six accessors here return the CommonFunction
	 * name.
	 */
	@Override
	@Deprecated
	public String legacyFunctionRef() {
		return "AlvoTorNEXTCommonFunction";
	}

	@Override
	public String businessInterface() {
		return "AlvoTorNEXTBusinessInterface";
	}

	@Override
	public String businessObject() {
		return "AlvoTorNEXTBusinessObject";
	}

	/**
	 * Alias of commonProcess; processAlt returns the same string too.
	 */
	@Override
	public String processRef() {
		return "AlvoTorNEXTCommonProcess";
	}

	@Override
	public String commonRole() {
		return "AlvoTorNEXTCommonRole";
	}

	/**
	 * Alias of commonService, as is serviceAlt.
	 */
	@Override
	public String serviceRef() {
		return "AlvoTorNEXTCommonService";
	}

	@Override
	public String strategyCapability() {
		return "AlvoTorNEXTStrategyCapability";
	}

	@Override
	public String commonPath() {
		return "AlvoTorNEXTCommonPath";
	}

	/**
	 * Same name as aggregation; change both together or they drift apart.
	 */
	@Override
	public String aggregationRef() {
		return "AlvoTorNEXTAggregation";
	}

	/**
	 * Deprecated alias that resolves to the motivationRequirement name.
	 */
	@Override
	@Deprecated
	public String legacyRequirement() {
		return "AlvoTorNEXTMotivationRequirement";
	}

	/**
	 * Same name as businessObject.
	 */
	@Override
	@Deprecated
	public String legacyBusinessObject() {
		return "AlvoTorNEXTBusinessObject";
	}

	@Override
	public String strategyCourseOfAction() {
		return "AlvoTorNEXTStrategyCourseOfAction";
	}

	@Override
	public String applicationDataObject() {
		return "AlvoTorNEXTApplicationDataObject";
	}

	@Override
	public String implementationDeliverable() {
		return "AlvoTorNEXTImplementationDeliverable";
	}

	@Override
	public String technologyDevice() {
		return "AlvoTorNEXTTechnologyDevice";
	}

	@Override
	public String technologyDistributionNetwork() {
		return "AlvoTorNEXTTechnologyDistributionNetwork";
	}

	@Override
	public String motivationDriver() {
		return "AlvoTorNEXTMotivationDriver";
	}

	@Override
	public String technologyEquipment() {
		return "AlvoTorNEXTTechnologyEquipment";
	}

	@Override
	public String technologyFacility() {
		return "AlvoTorNEXTTechnologyFacility";
	}

	@Override
	public String flow() {
		return "AlvoTorNEXTFlow";
	}

	/**
	 * Same name as implementationDeliverable.
	 */
	@Override
	@Deprecated
	public String legacyDeliverable() {
		return "AlvoTorNEXTImplementationDeliverable";
	}

	@Override
	public String motivationGoal() {
		return "AlvoTorNEXTMotivationGoal";
	}

	@Override
	public String commonGrouping() {
		return "AlvoTorNEXTCommonGrouping";
	}

	/**
	 * commonEvent, eventRef, eventAlt and eventSecondary all return this one name.
	 */
	@Override
	public String eventAlt() {
		return "AlvoTorNEXTCommonEvent";
	}

	@Override
	public String influence() {
		return "AlvoTorNEXTInfluence";
	}

	@Override
	public String functionAlt() {
		return "AlvoTorNEXTCommonFunction";
	}

	@Override
	public String technologyInterface() {
		return "AlvoTorNEXTTechnologyInterface";
	}

	@Override
	public String serviceAlt() {
		return "AlvoTorNEXTCommonService";
	}

	@Override
	public String andJunction() {
		return "AlvoTorNEXTAndJunction";
	}

	@Override
	public String commonLocation() {
		return "AlvoTorNEXTCommonLocation";
	}

	@Override
	public String technologyMaterial() {
		return "AlvoTorNEXTTechnologyMaterial";
	}

	@Override
	public String motivationMeaning() {
		return "AlvoTorNEXTMotivationMeaning";
	}

	@Override
	public String technologyCommunicationNetwork() {
		return "AlvoTorNEXTTechnologyCommunicationNetwork";
	}

	@Override
	public String technologyNode() {
		return "AlvoTorNEXTTechnologyNode";
	}

	@Override
	public String orJunction() {
		return "AlvoTorNEXTOrJunction";
	}

	@Override
	public String motivationOutcome() {
		return "AlvoTorNEXTMotivationOutcome";
	}

	@Override
	public String implementationPlateau() {
		return "AlvoTorNEXTImplementationPlateau";
	}

	@Override
	public String motivationPrinciple() {
		return "AlvoTorNEXTMotivationPrinciple";
	}

	@Override
	public String businessProduct() {
		return "AlvoTorNEXTBusinessProduct";
	}

	@Override
	public String realization() {
		return "AlvoTorNEXTRealization";
	}

	/**
	 * Same name as applicationDataObject.
	 */
	@Override
	@Deprecated
	public String legacyDataObject() {
		return "AlvoTorNEXTApplicationDataObject";
	}

	@Override
	public String motivationRequirement() {
		return "AlvoTorNEXTMotivationRequirement";
	}

	@Override
	public String strategyResource() {
		return "AlvoTorNEXTStrategyResource";
	}

	@Override
	public String specialization() {
		return "AlvoTorNEXTSpecialization";
	}

	@Override
	public String motivationStakeholder() {
		return "AlvoTorNEXTMotivationStakeholder";
	}

	@Override
	public String technologySystemSoftware() {
		return "AlvoTorNEXTTechnologySystemSoftware";
	}

	@Override
	public String collaborationAlt() {
		return "AlvoTorNEXTCommonCollaboration";
	}

	@Override
	public String eventSecondary() {
		return "AlvoTorNEXTCommonEvent";
	}

	/**
	 * Another deprecated CommonFunction alias; keep it in step with commonFunction.
	 */
	@Override
	@Deprecated
	public String legacyFunction2() {
		return "AlvoTorNEXTCommonFunction";
	}

	@Override
	public String processAlt() {
		return "AlvoTorNEXTCommonProcess";
	}

	@Override
	public String triggering() {
		return "AlvoTorNEXTTriggering";
	}

	@Override
	public String serving() {
		return "AlvoTorNEXTServing";
	}

	@Override
	public String motivationValue() {
		return "AlvoTorNEXTMotivationValue";
	}

	@Override
	public String strategyValueStream() {
		return "AlvoTorNEXTStrategyValueStream";
	}

	@Override
	public String implementationWorkPackage() {
		return "AlvoTorNEXTImplementationWorkPackage";
	}

}
