package app.diagram.json;

import java.util.List;

import diagram.data.DataModel;
import app.shape.ActorElement;
import app.shape.SystemShape;
import app.shape.UseCaseElement;
import app.uml.UseCaseDiagramBuilder;
import app.usecase.ActorJson;
import app.usecase.AssociationJson;
import app.usecase.ExtendJson;
import app.usecase.GeneralizationJson;
import app.usecase.IncludeJson;
import app.usecase.UseCaseDiagramJson;
import app.usecase.UseCaseJson;
import app.diagram.DiagramElement2;

/**
 * Turns parsed use case JSON into actors, use cases inside one system boundary, and four
 * relationship kinds.
 */
class GraphModelBuilder extends ModelBuilderBase<UseCaseDiagramJson> {

    private UseCaseDiagramBuilder graph;
    private SystemShape diagram;

    public GraphModelBuilder(DataModel dataModel, String content, String type) {
        super(dataModel, content, type);
    }

    private UseCaseElement resolveNode(UseCaseJson viewItem) {
        return graph.createUseCase(viewItem.getName());
    }

    @Override
    protected Class<UseCaseDiagramJson> getJsonType() {
        return UseCaseDiagramJson.class;
    }

    @Override
    protected void buildModel() {
        // The graph builder has to exist first, because createDiagram creates the system node
        // through it.
        graph = new UseCaseDiagramBuilder(getDiagram(), getDataModel());
        diagram = createDiagram();

        // Actors and use cases are registered before any connect step; a relationship whose end
        // does not resolve is skipped, not created.
        addPorts();
        addNodes();
        connectDependencies();
        connectFlows();
        connectTransitions();
        connectAssociations();

        commitElements();

        DiagramLayoutHelper.layout(getDiagram());

        finishImport();
    }

    /**
     * Generalizations and extends pass the target as the first element and the source as the
     * second, the reverse of includes and associations.
     */
    private void connectAssociations() {
        for (GeneralizationJson association : getLinkItems()) {
            DiagramElement2 first = (DiagramElement2) lookup(association.getTarget());
            DiagramElement2 second = (DiagramElement2) lookup(association.getSource());
            if (first == null || second == null) {
                continue;
            }
            graph.createGeneralization(first, second);
        }
    }

    private UseCaseDiagramJson getModel() {
        return getData();
    }

    private List<GeneralizationJson> getLinkItems() {
        return getModel().getGeneralizations();
    }

    private void connectTransitions() {
        for (ExtendJson transition : getTransitionItems()) {
            DiagramElement2 first = (DiagramElement2) lookup(transition.getTarget());
            DiagramElement2 second = (DiagramElement2) lookup(transition.getSource());
            if (first == null || second == null) {
                continue;
            }
            graph.createExtend(first, second);
        }
    }

    private List<ExtendJson> getTransitionItems() {
        return getModel().getExtends();
    }

    /**
     * Includes pass the source first and the target second.
     */
    private void connectFlows() {
        for (IncludeJson flow : getFlowItems()) {
            DiagramElement2 first = (DiagramElement2) lookup(flow.getSource());
            DiagramElement2 second = (DiagramElement2) lookup(flow.getTarget());
            if (first == null || second == null) {
                continue;
            }
            graph.createInclude(first, second);
        }
    }

    private List<IncludeJson> getFlowItems() {
        return getModel().getIncludes();
    }

    private void connectDependencies() {
        for (AssociationJson dependency : getDependencyItems()) {
            DiagramElement2 first = (DiagramElement2) lookup(dependency.getSource());
            DiagramElement2 second = (DiagramElement2) lookup(dependency.getTarget());
            if (first == null || second == null) {
                continue;
            }
            graph.createAssociation(first, second);
        }
    }

    private List<AssociationJson> getDependencyItems() {
        return getModel().getAssociations();
    }

    /**
     * Use cases are marked as generated and placed inside the system boundary.
     */
    private void addNodes() {
        for (UseCaseJson viewItem : getNodeItems()) {
            UseCaseElement useCase = resolveNode(viewItem);
            useCase.setGenerated(true);
            // Maps the JSON id to the new element's id so the connect steps can find it by the
            // JSON id.
            register(viewItem.getId(), useCase.getId());
            graph.addToSystem(diagram, useCase);
        }
    }

    private List<UseCaseJson> getNodeItems() {
        return getModel().getUseCases();
    }

    /**
     * Actors are registered but, unlike use cases, are not added to the system boundary.
     */
    private void addPorts() {
        for (ActorJson port : getPortItems()) {
            ActorElement actor = resolveShape(port);
            register(port.getId(), actor.getId());
        }
    }

    private ActorElement resolveShape(ActorJson port) {
        return graph.createActor(port.getName());
    }

    private List<ActorJson> getPortItems() {
        return getModel().getActors();
    }

    private SystemShape createDiagram() {
        return graph.createNode(getDiagramTitle());
    }

    private String getDiagramTitle() {
        return getModel().getTitle();
    }

}
