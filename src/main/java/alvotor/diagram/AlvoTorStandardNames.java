/*
 * Gives the plain tag for each ElementNameMap method in an AlvoTorDiagram: one constant string per
 * method, with no layer word between the prefix and the element name. AlvoTorDiagram creates two
 * separate instances of this class, one for elements and one for relations. Because each call
 * returns a constant, both instances give the same string for the same method. The class holds no
 * state, so calls may come in any order, and AlvoTorLegacyNames returns the same string as this
 * class for every method.
 */
package alvotor.diagram;

/**
 * A {@link ElementNameMap} with the standard tag names in an AlvoTorDiagram
 */
/* default */ class AlvoTorStandardNames implements ElementNameMap {

    /**
     * Every tag here is "AlvoTor" followed by the method name with its Name suffix dropped and
     * its first letter capitalised. For example, courseOfActionName gives
     * "AlvoTorCourseOfAction". No two methods share a tag, so a tag read from the XML maps back
     * to exactly one method. AlvoTorDiagram types both its elements and its relations with
     * these tags.
     */
    @Override
    public String accessName() {
        return "AlvoTorAccess";
    }

    @Override
    public String aggregationName() {
        return "AlvoTorAggregation";
    }

    @Override
    public String applicationCollaborationName() {
        return "AlvoTorApplicationCollaboration";
    }

    @Override
    public String applicationComponentName() {
        return "AlvoTorApplicationComponent";
    }

    @Override
    public String applicationEventName() {
        // Events keep one tag per layer here, while AlvoTorNextNames returns
        // "AlvoTorNEXTCommonEvent" for the application, business, implementation and technology
        // event methods.
        return "AlvoTorApplicationEvent";
    }

    @Override
    public String applicationFunctionName() {
        return "AlvoTorApplicationFunction";
    }

    /**
     * Interaction tags stay distinct from function tags here, whereas AlvoTorNextNames gives
     * both the same common function tag.
     */
    @Override
    public String applicationInteractionName() {
        return "AlvoTorApplicationInteraction";
    }

    @Override
    public String applicationInterfaceName() {
        return "AlvoTorApplicationInterface";
    }

    @Override
    public String applicationProcessName() {
        return "AlvoTorApplicationProcess";
    }

    @Override
    public String applicationServiceName() {
        // Service and process tags are also kept per layer. AlvoTorNextNames joins the
        // application, business and infrastructure services into one Common tag.
        return "AlvoTorApplicationService";
    }

    @Override
    public String artifactName() {
        // No layer word is added: artifactName gives "AlvoTorArtifact", with no Technology part.
        return "AlvoTorArtifact";
    }

    @Override
    public String assessmentName() {
        return "AlvoTorAssessment";
    }

    @Override
    public String assignmentName() {
        return "AlvoTorAssignment";
    }

    @Override
    public String associationName() {
        return "AlvoTorAssociation";
    }

    @Override
    public String businessActorName() {
        return "AlvoTorBusinessActor";
    }

    @Override
    public String businessCollaborationName() {
        return "AlvoTorBusinessCollaboration";
    }

    @Override
    public String businessEventName() {
        return "AlvoTorBusinessEvent";
    }

    @Override
    public String businessFunctionName() {
        return "AlvoTorBusinessFunction";
    }

    @Override
    public String businessInteractionName() {
        return "AlvoTorBusinessInteraction";
    }

    @Override
    public String businessInterfaceName() {
        return "AlvoTorBusinessInterface";
    }

    @Override
    public String businessObjectName() {
        return "AlvoTorBusinessObject";
    }

    @Override
    public String businessProcessName() {
        return "AlvoTorBusinessProcess";
    }

    @Override
    public String businessRoleName() {
        return "AlvoTorBusinessRole";
    }

    @Override
    public String businessServiceName() {
        return "AlvoTorBusinessService";
    }

    @Override
    public String capabilityName() {
        return "AlvoTorCapability";
    }

    /**
     * The tag keeps the Box suffix of the method name. AlvoTorNextNames returns a path tag
     * without it for the same method.
     */
    @Override
    public String communicationPathBoxName() {
        return "AlvoTorCommunicationPathBox";
    }

    @Override
    public String compositionName() {
        // Composition has its own tag, distinct from "AlvoTorAggregation" above, whereas
        // AlvoTorNextNames returns its aggregation tag for both methods.
        return "AlvoTorComposition";
    }

    @Override
    public String constraintName() {
        // constraintName, contractName, gapName and representationName are not deprecated here,
        // and each has its own tag. AlvoTorNextNames deprecates them and reuses its requirement,
        // business object, deliverable and data object tags, in that order.
        return "AlvoTorConstraint";
    }

    @Override
    public String contractName() {
        return "AlvoTorContract";
    }

    @Override
    public String courseOfActionName() {
        return "AlvoTorCourseOfAction";
    }

    @Override
    public String dataObjectName() {
        return "AlvoTorDataObject";
    }

    @Override
    public String deliverableName() {
        return "AlvoTorDeliverable";
    }

    @Override
    public String deviceName() {
        return "AlvoTorDevice";
    }

    @Override
    public String distributionNetworkBoxName() {
        return "AlvoTorDistributionNetworkBox";
    }

    @Override
    public String driverName() {
        return "AlvoTorDriver";
    }

    @Override
    public String equipmentName() {
        return "AlvoTorEquipment";
    }

    @Override
    public String facilityName() {
        return "AlvoTorFacility";
    }

    @Override
    public String flowName() {
        return "AlvoTorFlow";
    }

    @Override
    public String gapName() {
        return "AlvoTorGap";
    }

    @Override
    public String goalName() {
        return "AlvoTorGoal";
    }

    @Override
    public String groupingName() {
        return "AlvoTorGrouping";
    }

    @Override
    public String implementationEventName() {
        return "AlvoTorImplementationEvent";
    }

    @Override
    public String influenceName() {
        return "AlvoTorInfluence";
    }

    @Override
    public String infrastructureFunctionName() {
        // All three infrastructure methods keep the Infrastructure word. AlvoTorNextNames turns
        // function and service into Common tags and the interface into a Technology tag.
        return "AlvoTorInfrastructureFunction";
    }

    @Override
    public String infrastructureInterfaceName() {
        return "AlvoTorInfrastructureInterface";
    }

    @Override
    public String infrastructureServiceName() {
        return "AlvoTorInfrastructureService";
    }

    @Override
    public String junctionName() {
        // The plain junction tag has no And word; the or-junction gets its own "AlvoTorOrJunction"
        // below.
        return "AlvoTorJunction";
    }

    @Override
    public String locationName() {
        return "AlvoTorLocation";
    }

    @Override
    public String materialName() {
        return "AlvoTorMaterial";
    }

    @Override
    public String meaningName() {
        return "AlvoTorMeaning";
    }

    @Override
    public String networkBoxName() {
        // Box stays in the tag here, as in the other two Box methods. AlvoTorNextNames returns
        // "AlvoTorNEXTTechnologyCommunicationNetwork" for this method.
        return "AlvoTorNetworkBox";
    }

    @Override
    public String nodeName() {
        return "AlvoTorNode";
    }

    @Override
    public String orJunctionName() {
        return "AlvoTorOrJunction";
    }

    @Override
    public String outcomeName() {
        return "AlvoTorOutcome";
    }

    @Override
    public String plateauName() {
        // Implementation-group methods such as plateauName and workPackageName get no
        // Implementation word here, unlike in AlvoTorNextNames.
        return "AlvoTorPlateau";
    }

    @Override
    public String principleName() {
        return "AlvoTorPrinciple";
    }

    @Override
    public String productName() {
        return "AlvoTorProduct";
    }

    @Override
    public String realizationName() {
        return "AlvoTorRealization";
    }

    @Override
    public String representationName() {
        return "AlvoTorRepresentation";
    }

    @Override
    public String requirementName() {
        return "AlvoTorRequirement";
    }

    @Override
    public String resourceName() {
        // The strategy methods (capability, course of action, resource and value stream) carry no
        // Strategy word here.
        return "AlvoTorResource";
    }

    @Override
    public String specializationName() {
        // Relation tags follow the same rule as element tags, so specializationName gives
        // "AlvoTorSpecialization". The Next map's "AlvoTorNEXTSpecialization" differs only by its
        // longer prefix.
        return "AlvoTorSpecialization";
    }

    @Override
    public String stakeholderName() {
        return "AlvoTorStakeholder";
    }

    @Override
    public String systemSoftwareName() {
        return "AlvoTorSystemSoftware";
    }

    @Override
    public String technologyCollaborationName() {
        return "AlvoTorTechnologyCollaboration";
    }

    @Override
    public String technologyEventName() {
        return "AlvoTorTechnologyEvent";
    }

    @Override
    public String technologyInteractionName() {
        return "AlvoTorTechnologyInteraction";
    }

    @Override
    public String technologyProcessName() {
        return "AlvoTorTechnologyProcess";
    }

    @Override
    public String triggeringName() {
        // Triggering and flow each keep a tag of their own both here and in AlvoTorNextNames, so
        // these relations map one-to-one in both models.
        return "AlvoTorTriggering";
    }

    /**
     * The tag keeps "UsedBy" from the method name. AlvoTorNextNames returns a Serving tag for
     * the same method.
     */
    @Override
    public String usedByName() {
        return "AlvoTorUsedBy";
    }

    @Override
    public String valueName() {
        return "AlvoTorValue";
    }

    @Override
    public String valueStreamName() {
        return "AlvoTorValueStream";
    }

    @Override
    public String workPackageName() {
        // A new abstract method in ElementNameMap must be added here too, since this class is not
        // abstract. Returning the same string as AlvoTorLegacyNames keeps the two maps equal.
        return "AlvoTorWorkPackage";
    }
}
