/*
 * Turns a parsed class-diagram spec into a model-backed diagram. build creates the document and
 * the presenter that makes shapes, then builds every spec node through a handler looked up by node
 * type, recursing into children and connecting each child to its parent. It then creates a
 * relation for each link and fills in association ends, qualifiers and member targets. Next it
 * merges associations around pending generic shapes, and finally lays out the document and queues
 * it for display.
 */
package diagram.builder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.plantuml.decoration.LinkDecor;

import plantuml.bridge.ModelRelationFactory;
import app.connector.ConnectableLink;
import diagram.data.DataModel;
import app.diagram.ComponentBase;
import app.diagram.DiagramModel;
import app.diagram.DiagramElement2;
import diagram.model.DiagramNode;
import diagram.model.StyledLink;
import app.diagram.json.DiagramLayoutHelper;
import app.link.LinkLayoutState;
import app.model.ClassDiagramModel;
import app.shape.ClassElement;
import diagram.nodes.NoteElement;
import diagram.syntax.GroupInfo;
import diagram.syntax.ItemInfo;
import diagram.syntax.ItemOption;
import app.account.validation.AttributeElement;
import app.account.validation.ModelAggregationKind;
import app.account.validation.ModelAssociation;
import app.account.validation.ClassModel;
import app.account.validation.ModelClassifier;
import app.account.validation.ModelElement;
import app.account.validation.ModelOperation;
import app.account.validation.ModelQualifier;
import app.account.validation.ModelTemplateParameter;
import app.account.validation.ModelVisibility;
import app.account.validation.SkinParams;

public class ClassDiagramBuilder {
  /**
   * Keyed by the spec node's type string; buildElement skips a node whose type has no entry, along
   * with its children.
   */
  private final Map<String, ClassElementHandler> handlers = new HashMap<>();
  /**
   * A single layout state shared by every merge in build; AssociationMerger applies it to the two
   * links it folds into the merged association.
   */
  private final LinkLayoutState linkState = new LinkLayoutState();
  private final DiagramContext helper;
  private app.uml.ClassDiagramBuilder presenter;
  private final DiagramSource context;
  private DiagramModel document;
  private ModelRelationFactory elementFactory;
  /**
   * Generic shapes collected while elements are built; each one goes to AssociationMerger only
   * after all links exist, because the merge reads the links attached to the shape.
   */
  private List<DiagramElement2> pendingElements = new ArrayList<>();

  public ClassDiagramBuilder(DiagramSource context) {
    this.context = context;
    this.helper = new DiagramContext(context.getModel());
    registerHandlers();
  }

  private void registerHandlers() {
    handlers.put("GenericShape", (el, bl) -> {
      DiagramElement2 generic = (DiagramElement2) bl.createNamedElement("GenericShape", null);
      pendingElements.add(generic);
      return generic;
    });
    handlers.put("NOTE", (el, bl) -> {
      NoteElement nod = bl.createNote(el.getStereotype());
      nod.setAutoSize(true);
      return nod;
    });
    handlers.put("Class", (el, bl) -> {
      ClassElement nod = bl.createClass(el.getStereotype());
      nod.setAutoSize(true);
      ClassModel base = (ClassModel) nod.getModelElement();
      applyClassProperties(el, base);
      // A full lollipop makes the class an interface drawn as a lollipop: the Interface stereotype
      // is ensured, and compartment mode and layout mode are both set to 1.
      if (Boolean.TRUE.equals(el.getProperty("lollipopFull"))) {
        base.getStereotypeCollection(true).ensureHasStereotype("Interface", getProfile(), 0);
        nod.setLollipop(true);
        nod.setCompartmentMode(1);
        nod.getLayoutSpec().setMode(1);
      }
      base.setVisibility((ModelVisibility) el.getProperty("visibility"));
      return nod;
    });
    handlers.put("Package", (el, bl) -> bl.createPackage(el.getStereotype()));
    handlers.put("NARY", (el, bl) -> bl.createNary(el.getStereotype()));
  }

  // --- Orchestration ---

  public void build() {
    this.document = createDocument("ClassDiagram");
    this.presenter = new app.uml.ClassDiagramBuilder(document, getProfile());
    this.elementFactory = new ModelRelationFactory(helper, presenter);
    // Elements must exist before links: applyLinkProperties reads each link's start element, and
    // the merge step reads the links attached to generic shapes.
    buildAllElements();
    applyLinkProperties();
    if (!pendingElements.isEmpty()) {
      for (DiagramElement2 generic : pendingElements) {
        new AssociationMerger(generic, presenter, linkState).mergeAssociation();
      }
    }
    DiagramLayoutHelper.layout(document);
    helper.showDocument(document);
  }

  /**
   * Returns the created shape, or null when the node's type has no handler or the handler returns
   * null; a null result also skips mapping the node and building its children.
   */
  private DiagramElement2 buildElement(DiagramNode element) {
    String type = element.getType();
    ClassElementHandler handler = handlers.get(type);
    if (handler != null) {
      DiagramElement2 component = handler.handle(element, presenter);
      if (component != null) {
        attachElement(element, component);
        if (!element.getChildren().isEmpty()) {
          buildChildren(element, component);
        }
        return component;
      }
    }
    return null;
  }

  /**
   * Each child is built recursively and connected to the parent shape; children that build to null
   * are left unconnected.
   */
  private void buildChildren(DiagramNode element, DiagramElement2 parent) {
    for (DiagramNode child : element.getChildren()) {
      DiagramElement2 component = buildElement(child);
      if (component != null) {
        presenter.connect(parent, component);
      }
    }
  }

  // --- Properties ---

  private void applyClassProperties(DiagramNode element, ClassModel base) {
    // Tags become stereotypes first, and then each boolean flag below ensures one fixed
    // stereotype.
    StereotypeApplier.applyStereotypes(element, base, getProfile());
    if (Boolean.TRUE.equals(element.getProperty("abstract"))) {
      base.setAbstract(true);
    }
    // A String generic property becomes a template parameter, fetched or created under that name
    // in the repository and added to the class; values of any other type are ignored.
    Object gen = element.getProperty("generic");
    if (gen instanceof String) {
      ModelTemplateParameter parameter = (ModelTemplateParameter) base.getModelRepository()
          .getOrCreate("TemplateParameter", (String) gen, true);
      base.getTemplateParameters(true).addParameter(parameter);
    }
    applyStereotypeIf(element, "interface", "Interface", base);
    applyStereotypeIf(element, "enum", "enumeration", base);
    applyStereotypeIf(element, "struct", "Struct", base);
    applyStereotypeIf(element, "entity", "entity", base);
    // Only an ItemInfo array is read; each field becomes an attribute built from its label and
    // name, and then gets its kind and scope.
    Object fieldsProp = element.getProperty("fields");
    if (fieldsProp instanceof ItemInfo[]) {
      for (ItemInfo field : (ItemInfo[]) fieldsProp) {
        AttributeElement attribute =
            presenter.createAttribute(base, field.getLabel(), field.getName());
        attribute.setKind(field.getKind());
        attribute.setScope(field.getScope());
      }
    }
    // Each method group becomes an operation titled and described from the group, and each of its
    // items becomes a parameter of that operation, in order.
    Object methodsProp = element.getProperty("methods");
    if (methodsProp instanceof GroupInfo[]) {
      for (GroupInfo group : (GroupInfo[]) methodsProp) {
        ModelOperation operation =
            presenter.createOperation(base, group.getTitle(), group.getDescription());
        operation.setOptional(group.isOptional());
        operation.setKind(group.getKind());
        operation.setScope(group.getScope());
        for (ItemOption parameter : group.getItems()) {
          presenter.createParameter(operation, parameter.getName(), parameter.getLabel());
        }
      }
    }
  }

  /**
   * Adds the stereotype only when the named property is exactly Boolean TRUE; missing or
   * non-boolean values add nothing.
   */
  private void applyStereotypeIf(DiagramNode element, String property, String stereotype,
      ClassModel base) {
    if (Boolean.TRUE.equals(element.getProperty(property))) {
      base.getStereotypeCollection(true).ensureHasStereotype(stereotype, getProfile(), 0);
    }
  }

  /**
   * Creates one relation per spec link. Member targeting applies to a link of any type, while
   * ends, direction and qualifiers apply only to associations.
   */
  private void applyLinkProperties() {
    for (StyledLink link : getSpec().getLinks()) {
      ComponentBase component = elementFactory.createRelation(link);
      // tipsMemberName on the target node (a member note) points the link at a member of its
      // start element, the class the note is attached to. An attribute with that name is tried
      // first, then an operation. A link whose ends were not built has no component.
      Object member = link.getTarget().getProperty("tipsMemberName");
      if (component != null && member instanceof String) {
        String target = (String) member;
        DiagramElement2 parent = component.getStartElement();
        if (parent != null) {
          ModelElement intermediate = parent.getModelElement();
          if (intermediate != null) {
            ModelElement child = intermediate.getChildByName("Attribute", target);
            if (child == null) {
              child = intermediate.getChildByName("Operation", target);
            }
            if (child != null) {
              component.setMemberId(child.getId());
            }
          }
        }
      }
      // True only when a component exists, has a model element, and that element's model type is
      // exactly "Association"; the casts below depend on this.
      final boolean isAssociation = component != null && component.getModelElement() != null
          && component.getModelElement().getModelType().equals("Association");
      if (isAssociation) {
        applyLinkEnds(link, (ModelAssociation) component.getModelElement());
        boolean showDir = Boolean.TRUE.equals(link.getProperty("showDirection"));
        if (showDir) {
          ((ConnectableLink) component).setShowDirection(true);
        }
        Object fromName = link.getProperty("fromQualifierName");
        Object toName = link.getProperty("toQualifierName");
        ModelAssociation assoc = (ModelAssociation) component.getModelElement();
        applyQualifier(fromName, assoc.getFrom());
        applyQualifier(toName, assoc.getTo());
      }
    }
  }

  /**
   * An empty or non-String name adds nothing; a name such as "key" obtains a qualifier from the
   * profile, adds an attribute named "key" to it, and adds the qualifier to the end.
   */
  private void applyQualifier(Object nameVal, ModelClassifier end) {
    if (nameVal instanceof String && !((String) nameVal).isEmpty()) {
      ModelQualifier q = (ModelQualifier) getProfile().getOrCreate("Qualifier", true);
      q.addChild(getProfile().getOrCreate("Attribute", (String) nameVal, true));
      end.addQualifier(q);
    }
  }

  /**
   * Source labels go to the from end and target labels to the to end, but decorations cross over:
   * the target decoration sets the from end's aggregation kind, and the source decoration sets the
   * to end's.
   */
  private void applyLinkEnds(StyledLink link, ModelAssociation assoc) {
    new LabelApplier(link.getSourceQualifier(), link.getSourceRole(), assoc.getFrom()).applyLabels();
    new LabelApplier(link.getTargetQualifier(), link.getTargetRole(), assoc.getTo()).applyLabels();
    applyDecoration(link.getTargetDecor(), assoc.getFrom());
    applyDecoration(link.getSourceDecor(), assoc.getTo());
    applyNavigable(link, "fromNavigable", assoc.getFrom());
    applyNavigable(link, "toNavigabl", assoc.getTo());
  }

  /**
   * Only composition and aggregation change the end; any other decoration, including null, leaves
   * its aggregation kind untouched.
   */
  private void applyDecoration(LinkDecor decor, ModelClassifier end) {
    if (decor == LinkDecor.COMPOSITION) {
      end.setAggregationKind(ModelAggregationKind.COMPOSITE);
    } else if (decor == LinkDecor.AGREGATION) {
      end.setAggregationKind(ModelAggregationKind.AGGREGATION);
    }
  }

  /**
   * Navigability is set only from an Integer property; an absent value or a value of another type
   * leaves the end as it was created.
   */
  private void applyNavigable(StyledLink link, String propName, ModelClassifier end) {
    Object val = link.getProperty(propName);
    if (val instanceof Integer) {
      end.setNavigability((Integer) val);
    }
  }

  // --- Helper ---

  private void buildAllElements() {
    // Only top-level nodes are built here; nested nodes are reached through buildChildren.
    DiagramNode[] elements = getSpec().getElements();
    for (DiagramNode el : elements) {
      buildElement(el);
    }
  }

  /**
   * The project must be a ClassDiagramModel, or this cast throws.
   */
  private ClassDiagramModel getSpec() {
    return (ClassDiagramModel) context.getProject();
  }

  private SkinParams getProfile() {
    return getModel().getSkinParams();
  }

  private DataModel getModel() {
    return helper.getModel();
  }

  private void attachElement(DiagramNode node, DiagramElement2 component) {
    helper.mapElement(node, component);
  }

  private DiagramModel createDocument(String type) {
    return helper.createDocument(type, getDiagramName());
  }

  private String getDiagramName() {
    return context.getDiagramName();
  }
}
