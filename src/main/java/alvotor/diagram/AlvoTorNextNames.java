/*
 * Maps each ElementNameMap method to the tag written in AlvoTorNEXT XML. Every returned string
 * begins with "AlvoTorNEXT", and many tags then name a layer such as Technology, Motivation,
 * Strategy, Implementation, Business, Application or Common before the element itself. Methods for
 * one kind of thing in several layers collapse into one Common tag, and each method marked
 * deprecated returns a tag that some non-deprecated method here also returns. Because
 * "AlvoTorNEXT" itself starts with "AlvoTor", a test on the "AlvoTor" prefix alone would not tell
 * these tags from the standard ones. The class holds no state, so calls may come in any order, and
 * AlvoTorNextDiagram builds its element map from it.
 */
package alvotor.diagram;

/**
 * A {@link ElementNameMap} with the names used in an 'AlvoTorNEXT' AlvoTor-XML
 */
/* default */ class AlvoTorNextNames implements ElementNameMap {
    /**
     * Unlike the standard maps, several methods here share one tag, so a tag read from the XML
     * cannot be mapped back to a single method. For example, applicationEventName,
     * businessEventName, implementationEventName and technologyEventName all return
     * "AlvoTorNEXTCommonEvent". Most tags also add a layer word: artifactName gives
     * "AlvoTorNEXTTechnologyArtifact" rather than the standard "AlvoTorArtifact".
     */
    @Override
    public String accessName() {
        // Relation methods such as accessName, assignmentName, flowName and triggeringName get no
        // layer word, only the prefix before the name.
        return "AlvoTorNEXTAccess";
    }

    @Override
    public String aggregationName() {
        return "AlvoTorNEXTAggregation";
    }

    @Override
    public String applicationCollaborationName() {
        // The application, business and technology collaboration methods all return this one
        // Common tag, so the layer survives only in the method name.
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
        // Six methods return "AlvoTorNEXTCommonFunction": the application, business and
        // infrastructure function methods and the three deprecated interaction methods.
        return "AlvoTorNEXTCommonFunction";
    }

    @Override
    @Deprecated
    public String applicationInteractionName() {
        // Because this method and the other interaction methods return the function tag, no method
        // in this map yields a tag containing Interaction.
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
        // Application, business and infrastructure services share "AlvoTorNEXTCommonService", and
        // the three process methods likewise share "AlvoTorNEXTCommonProcess".
        return "AlvoTorNEXTCommonService";
    }

    @Override
    public String artifactName() {
        return "AlvoTorNEXTTechnologyArtifact";
    }

    @Override
    public String assessmentName() {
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

    @Override
    public String businessProcessName() {
        return "AlvoTorNEXTCommonProcess";
    }

    @Override
    public String businessRoleName() {
        // The Common word appears here although only businessRoleName returns this tag.
        // groupingName, locationName and communicationPathBoxName likewise get Common tags that no
        // other method shares.
        return "AlvoTorNEXTCommonRole";
    }

    @Override
    public String businessServiceName() {
        return "AlvoTorNEXTCommonService";
    }

    @Override
    public String capabilityName() {
        return "AlvoTorNEXTStrategyCapability";
    }

    @Override
    public String communicationPathBoxName() {
        // Both Communication and Box are dropped: the standard map's "AlvoTorCommunicationPathBox"
        // becomes "AlvoTorNEXTCommonPath".
        return "AlvoTorNEXTCommonPath";
    }

    @Override
    public String compositionName() {
        // Composition returns the aggregation tag, so in this model a composition and an
        // aggregation carry the same string and cannot be told apart by tag.
        return "AlvoTorNEXTAggregation";
    }

    @Override
    @Deprecated
    public String constraintName() {
        // Deprecated methods reuse a live tag. constraintName gives the requirement tag; below it,
        // contractName gives the business object tag, gapName the deliverable tag and
        // representationName the data object tag.
        return "AlvoTorNEXTMotivationRequirement";
    }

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
        return "AlvoTorNEXTCommonGrouping";
    }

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
        // The infrastructure methods lose the Infrastructure word: function and service fall into
        // the Common tags, and the interface becomes "AlvoTorNEXTTechnologyInterface".
        return "AlvoTorNEXTCommonFunction";
    }

    @Override
    public String infrastructureInterfaceName() {
        return "AlvoTorNEXTTechnologyInterface";
    }

    @Override
    public String infrastructureServiceName() {
        return "AlvoTorNEXTCommonService";
    }

    @Override
    public String junctionName() {
        // The And word keeps this tag apart from "AlvoTorNEXTOrJunction", which orJunctionName
        // returns.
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
        // networkBoxName and distributionNetworkBoxName both drop Box and take the Technology
        // word, as "AlvoTorNEXTTechnologyCommunicationNetwork" and
        // "AlvoTorNEXTTechnologyDistributionNetwork".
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
        return "AlvoTorNEXTCommonCollaboration";
    }

    @Override
    public String technologyEventName() {
        return "AlvoTorNEXTCommonEvent";
    }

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
        // Work package, deliverable, gap and plateau take the Implementation word, but
        // implementationEventName does not: it returns the shared "AlvoTorNEXTCommonEvent".
        return "AlvoTorNEXTImplementationWorkPackage";
    }
}
