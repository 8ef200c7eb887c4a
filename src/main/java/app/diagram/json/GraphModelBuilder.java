/*
 * Builds a use case diagram from JSON parsed into a UseCaseDiagramJson: a system node named after
 * the title, actors, use cases placed inside the system, and association, include, extend and
 * generalization links between them. buildModel drives a fixed order of passes. The add passes
 * register each JSON id against the created element's id, and the connect passes look those ids
 * up, skipping any link with an end that is not found. All created elements are then committed,
 * the diagram laid out and the import finished.
 */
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

class GraphModelBuilder extends ModelBuilderBase<UseCaseDiagramJson> {

    /**
     * This is set at the start of buildModel, and every create and connect helper below goes
     * through it.
     */
    private UseCaseDiagramBuilder graph;
    /**
     * The system node that every imported use case is added to.
     */
    private SystemShape system;

    public GraphModelBuilder(DataModel dataModel, String content, String type) {
        super(dataModel, content, type);
    }

    private UseCaseElement createUseCase(UseCaseJson useCaseItem) {
        return graph.createUseCase(useCaseItem.getName());
    }

    @Override
    protected Class<UseCaseDiagramJson> getJsonType() {
        return UseCaseDiagramJson.class;
    }

    @Override
    protected void buildModel() {
        // The graph builder has to exist first, because createSystem creates the system node
        // through it.
        graph = new UseCaseDiagramBuilder(getDiagram(), getDataModel());
        system = createSystem();

        // Actors and use cases are created before any connect pass, so their ids are registered by
        // the time links look them up.
        addActors();
        addUseCases();
        connectAssociations();
        connectIncludes();
        connectExtends();
        connectGeneralizations();

        // Commit happens after all nodes and links exist and before layout positions them.
        commitElements();

        DiagramLayoutHelper.layout(getDiagram());

        finishImport();
    }

    private void connectGeneralizations() {
        for (GeneralizationJson generalization : getGeneralizationItems()) {
            // Generalizations pass the target first and the source second, while includes and
            // associations pass the source first.
            DiagramElement2 first = (DiagramElement2) lookup(generalization.getTarget());
            DiagramElement2 second = (DiagramElement2) lookup(generalization.getSource());
            if (first == null || second == null) {
                continue;
            }
            graph.createGeneralization(first, second);
        }
    }

    private UseCaseDiagramJson getModel() {
        return getData();
    }

    private List<GeneralizationJson> getGeneralizationItems() {
        return getModel().getGeneralizations();
    }

    private void connectExtends() {
        for (ExtendJson extend : getExtendItems()) {
            // As with generalizations, the extend target is passed as the first element.
            DiagramElement2 first = (DiagramElement2) lookup(extend.getTarget());
            DiagramElement2 second = (DiagramElement2) lookup(extend.getSource());
            if (first == null || second == null) {
                continue;
            }
            graph.createExtend(first, second);
        }
    }

    private List<ExtendJson> getExtendItems() {
        return getModel().getExtends();
    }

    private void connectIncludes() {
        for (IncludeJson include : getIncludeItems()) {
            DiagramElement2 first = (DiagramElement2) lookup(include.getSource());
            DiagramElement2 second = (DiagramElement2) lookup(include.getTarget());
            if (first == null || second == null) {
                continue;
            }
            graph.createInclude(first, second);
        }
    }

    private List<IncludeJson> getIncludeItems() {
        return getModel().getIncludes();
    }

    private void connectAssociations() {
        for (AssociationJson association : getAssociationItems()) {
            DiagramElement2 first = (DiagramElement2) lookup(association.getSource());
            DiagramElement2 second = (DiagramElement2) lookup(association.getTarget());
            if (first == null || second == null) {
                continue;
            }
            graph.createAssociation(first, second);
        }
    }

    private List<AssociationJson> getAssociationItems() {
        return getModel().getAssociations();
    }

    private void addUseCases() {
        for (UseCaseJson useCaseItem : getUseCaseItems()) {
            UseCaseElement useCase = createUseCase(useCaseItem);
            // Use cases are flagged as generated; actors are not.
            useCase.setGenerated(true);
            // This maps the JSON id to the new element's id so that the connect passes can resolve
            // links that name this use case.
            register(useCaseItem.getId(), useCase.getId());
            graph.addToSystem(system, useCase);
        }
    }

    private List<UseCaseJson> getUseCaseItems() {
        return getModel().getUseCases();
    }

    private void addActors() {
        for (ActorJson actorItem : getActorItems()) {
            ActorElement actor = createActor(actorItem);
            register(actorItem.getId(), actor.getId());
        }
    }

    private ActorElement createActor(ActorJson actorItem) {
        return graph.createActor(actorItem.getName());
    }

    private List<ActorJson> getActorItems() {
        return getModel().getActors();
    }

    private SystemShape createSystem() {
        return graph.createNode(getDiagramTitle());
    }

    private String getDiagramTitle() {
        return getModel().getTitle();
    }

}
