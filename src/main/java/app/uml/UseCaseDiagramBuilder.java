/*
 * Use-case diagram helpers. Systems, actors and use cases come from createNamedElement, and
 * include, extend, generalization and association links come from createEdge, each cast to its
 * shape type. An extend link also names its extension point after the target.
 */
package app.uml;

import app.connector.ConnectableLink;
import app.connector.ExtendConnector;
import app.connector.GeneralizationConnector;
import app.connector.IncludeConnector;
import app.diagram.DiagramElement2;
import app.diagram.DiagramModel;
import app.model.ExtendModel;
import app.model.ExtensionPointModel;
import app.account.validation.SkinParams;
import app.shape.ActorElement;
import app.shape.SystemShape;
import app.shape.UseCaseElement;
import diagram.data.DataModel;

public class UseCaseDiagramBuilder extends AbstractDiagramBuilder {

    public UseCaseDiagramBuilder(DiagramModel diagram, SkinParams skinParams) {
        super(diagram, skinParams);
    }

    public SystemShape createSystem(String name) {
        return (SystemShape) createNamedElement("System", name);
    }

    public ActorElement createActor(String name) {
        return (ActorElement) createNamedElement("Actor", name);
    }

    public UseCaseElement createUseCase(String name) {
        return (UseCaseElement) createNamedElement("UseCase", name);
    }

    public IncludeConnector createInclude(DiagramElement2 source, DiagramElement2 target) {
        return (IncludeConnector) createEdge("Include", source, target);
    }

    public ExtendConnector createExtend(DiagramElement2 source, DiagramElement2 target) {
        ExtendConnector extend = (ExtendConnector) createEdge("Extend", source, target);
        ExtendModel metaExtend = (ExtendModel) extend.getModelElement();
        ExtensionPointModel constraint = metaExtend.getExtensionPoint();
        // The extension point gets the target's name only when the extend model has one.
        if (constraint != null) {
            constraint.setNameForCreate(target.getName());
        }
        return extend;
    }

    public GeneralizationConnector createGeneralization(DiagramElement2 source, DiagramElement2 target) {
        return (GeneralizationConnector) createEdge("Generalization", source, target);
    }

    public ConnectableLink createAssociation(DiagramElement2 source, DiagramElement2 target) {
        return (ConnectableLink) createEdge("Association", source, target);
    }

    public UseCaseDiagramBuilder(DiagramModel diagram, DataModel project) {
        // Takes the SkinParams from the project, so both constructors end in the same state.
        this(diagram, project.getSkinParams());
    }

    public SystemShape createNode(String name) {
        // The base createNode is private, so this public method does not override it.
        // createNamedElement keeps calling the private one, and this method only makes a system.
        return createSystem(name);
    }

    /** Puts the use case inside the system boundary, in the view and in the model. */
    public void addToSystem(SystemShape system, UseCaseElement useCase) {
        // connect adds the use case as a child shape and, when it has a model element, as a model
        // child, in which case the system must carry a model element too.
        connect(system, useCase);
    }
}
