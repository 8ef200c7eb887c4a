/*
 * Turns a parsed use-case spec into a model-backed diagram. build creates a document of the spec's
 * diagram type, then a presenter and a relation factory. It builds each top-level node through a
 * handler keyed by type, recursing into children and registering each node's shape in the context.
 * It then creates one relation per link, lays out the document and queues it for display.
 */
package diagram.builder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import plantuml.bridge.ModelRelationFactory;
import diagram.data.DataModel;
import app.diagram.DiagramModel;
import app.diagram.DiagramElement2;
import diagram.model.DiagramNode;
import diagram.model.StyledLink;
import app.diagram.json.DiagramLayoutHelper;
import app.model.UseCaseDiagramModel;
import app.shape.ActorElement;
import diagram.nodes.NoteElement;
import app.shape.UseCaseElement;
import app.account.validation.ModelActor;
import app.account.validation.ModelUseCase;
import app.account.validation.SkinParams;

public class UseCaseDiagramBuilder {
  private final DiagramContext helper;
  private final DiagramSource context;
  /**
   * The use-case presenter; it stays null until build runs, and handlers receive it as their
   * second argument.
   */
  private app.uml.UseCaseDiagramBuilder model;
  private DiagramModel document;
  private final Map<String, UseCaseElementHandler> handlers = new HashMap<>();
  /**
   * Created in build from the context and the presenter; buildLinks asks it for one relation per
   * spec link.
   */
  private ModelRelationFactory layout;

  public UseCaseDiagramBuilder(DiagramSource context) {
    this.context = context;
    this.helper = new DiagramContext(getModel());
    registerHandlers();
  }

  private void registerHandlers() {
    handlers.put("NOTE", (el, bl) -> {
      NoteElement nod = bl.createNote(el.getStereotype());
      nod.setAutoSize(true);
      return nod;
    });
    handlers.put("UseCase", (el, bl) -> {
      UseCaseElement nod = bl.createUseCase(el.getStereotype());
      // The business flag is set on the model element only when the property is exactly Boolean
      // TRUE.
      if (Boolean.TRUE.equals(el.getProperty("business"))) {
        ((ModelUseCase) nod.getModelElement()).setBusiness(true);
      }
      nod.setAutoSize(true);
      return nod;
    });
    handlers.put("Actor", (el, bl) -> {
      ActorElement nod = bl.createActor(el.getStereotype());
      if (Boolean.TRUE.equals(el.getProperty("business"))) {
        ((ModelActor) nod.getModelElement()).setBusiness(true);
      }
      return nod;
    });
    handlers.put("System", (el, bl) -> bl.createSystem(el.getStereotype()));
    handlers.put("Package", (el, bl) -> bl.createPackage(el.getStereotype()));
  }

  public void build() {
    // The document type comes from the spec rather than from a fixed string.
    this.document = createDocument(getSpec().getDiagramType());
    this.model = new app.uml.UseCaseDiagramBuilder(document, getProfile());
    this.layout = new ModelRelationFactory(helper, model);
    buildElements();
    buildLinks();
    DiagramLayoutHelper.layout(document);
    helper.showDocument(document);
  }

  private void buildElements() {
    DiagramNode[] elements = getSpec().getElements();
    for (DiagramNode element : elements) {
      buildElement(element);
    }
  }

  /**
   * Returns null, and builds nothing beneath the node, when no handler matches the type or the
   * handler yields null.
   */
  private DiagramElement2 buildElement(DiagramNode element) {
    String type = element.getType();
    UseCaseElementHandler handler = handlers.get(type);
    if (handler == null) {
      return null;
    }
    DiagramElement2 component = handler.handle(element, model);
    if (component != null) {
      attachElement(element, component);
      // Notes are the only type that skips tag stereotypes; every other built shape gets its
      // node's tags applied to its model element.
      if (!type.equals("NOTE")) {
        StereotypeApplier.applyStereotypes(element, component.getModelElement(), getProfile());
      }
      if (!element.getChildren().isEmpty()) {
        buildChildren(element, component);
      }
      return component;
    }
    return null;
  }

  /**
   * Children are built depth first, in iteration order; a child that builds to null is skipped and
   * not connected.
   */
  private void buildChildren(DiagramNode element, DiagramElement2 parent) {
    Iterator it;
    DiagramNode child;
    DiagramElement2 component;
    it = element.getChildren().iterator();
    while (it.hasNext()) {
      child = (DiagramNode) it.next();
      component = buildElement(child);
      if (component == null) {
        continue;
      }
      model.connect(parent, component);
    }
  }

  private void buildLinks() {
    for (StyledLink link : getSpec().getLinks()) {
      // The returned relation is discarded, so links get no end labels, qualifiers or other
      // decoration here.
      layout.createRelation(link);
    }
  }

  /**
   * The project must be a UseCaseDiagramModel, or this cast throws.
   */
  private UseCaseDiagramModel getSpec() {
    return (UseCaseDiagramModel) context.getProject();
  }

  private DiagramModel createDocument(String type) {
    return helper.createDocument(type, getDiagramName());
  }

  private String getDiagramName() {
    return context.getDiagramName();
  }

  private DataModel getModel() {
    return context.getModel();
  }

  private SkinParams getProfile() {
    return getModel().getSkinParams();
  }

  private void attachElement(DiagramNode node, DiagramElement2 component) {
    helper.mapElement(node, component);
  }
}
