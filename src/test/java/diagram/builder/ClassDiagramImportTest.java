/*
 * Checks that a PlantUML class diagram imported through ClassDiagramModel and ClassDiagramBuilder
 * yields the expected shapes, nesting, connectors and UML model. context turns PlantUML text into
 * a DiagramContext, and build runs the model and then the builder, returning the newest diagram in
 * the project. shape, link and stereotypes look up results for the assertions, and the use case
 * tests reuse these helpers. One broad test covers members, association ends, notes, n-ary and
 * association classes, and layout. Two narrow tests cover a link whose ends were never built and
 * an association class inside a package.
 */
package diagram.builder;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import app.account.validation.AttributeElement;
import app.account.validation.ClassModel;
import app.account.validation.ModelAggregationKind;
import app.account.validation.ModelAssociation;
import app.account.validation.ModelClassifier;
import app.account.validation.ModelElement;
import app.account.validation.ModelOperation;
import app.account.validation.ModelVisibility;
import app.connector.AssociationClassConnector;
import app.connector.ConnectableLink;
import app.connector.DependencyConnector;
import app.connector.DiagramLinkEndpoint;
import app.connector.GeneralizationConnector;
import app.connector.RealizationConnector;
import app.diagram.ComponentBase;
import app.diagram.DiagramElement2;
import app.diagram.DiagramModel;
import app.model.ClassDiagramModel;
import app.model.DiagramContext;
import app.model.DiagramElement;
import app.model.InteractionDiagramBuilder;
import app.model.LinkModel;
import app.model.NoteModel;
import app.model.ParameterModel;
import app.shape.ClassElement;
import app.shape.NaryShape;
import app.shape.PackageShape;
import diagram.data.DataModel;
import diagram.model.DiagramNode;
import diagram.model.SimpleLinkStyle;
import diagram.model.StyledLink;
import diagram.nodes.NoteElement;
import diagram.validation.ValidationScope;
import net.sourceforge.plantuml.SourceStringReader;

class ClassDiagramImportTest {

  static DiagramContext context(String text) {
    // Parses only the first block of the text with PlantUML and builds its context, passing null
    // as the reporter.
    return new InteractionDiagramBuilder(
        new SourceStringReader(text).getBlocks().get(0).getDiagram(), null).build();
  }

  static DiagramModel build(DataModel project, ClassDiagramModel model) {
    // The model is built before the diagram builder is created over it.
    model.build();
    new ClassDiagramBuilder(new DiagramSourceFactory(model, project, "Name").createContext())
        .build();
    // The project may already hold diagrams from earlier builds, so the last one is the diagram
    // just made.
    DiagramModel[] diagrams = project.getDiagramFactory().getDiagrams();
    return diagrams[diagrams.length - 1];
  }

  static DiagramElement2 shape(DiagramModel diagram, String name) {
    // Returns the first non-connector element whose name equals the given name; orElseThrow fails
    // the test if none matches, and an empty string matches an unnamed shape.
    return (DiagramElement2) Arrays.stream(diagram.getElements())
        .filter(e -> !(e instanceof ComponentBase) && name.equals(e.getName()))
        .findFirst().orElseThrow();
  }

  static <T extends ComponentBase> T link(DiagramModel d, Class<T> type, String from, String to) {
    // Returns the first connector of the given class whose from and to shapes carry these names;
    // because direction matters, swapping the ends finds nothing and throws.
    return Arrays.stream(d.getElements()).filter(type::isInstance).map(type::cast)
        .filter(c -> from.equals(c.getFrom().getName()) && to.equals(c.getTo().getName()))
        .findFirst().orElseThrow();
  }

  static List<String> stereotypes(ModelElement element) {
    // Stereotype names of the element, in the order the collection returns them.
    return Arrays.stream(element.getStereotypeCollection(true).toArray())
        .map(ModelElement::getName).toList();
  }

  @Test
  void classDiagramBecomesShapesConnectorsAndModel() {
    DataModel project = new DataModel();
    // The text covers a package holding an abstract stereotyped class, an interface and a template
    // class; an enum outside the package; associations with roles, multiplicities, a qualifier and
    // aggregation; realization, generalization and dependency; a member note; an n-ary
    // association; an association class; and a dependency between packages.
    DiagramModel d = build(project, new ClassDiagramModel(context("@startuml\n"
        + "package shop {\n abstract class Order <<Entity>> {\n  - id : int\n"
        + "  + {static} count : int\n  + total(tax : double, int qty) : double\n"
        + "  {abstract} + cancel()\n }\n interface Payable\n class Line<T>\n}\nenum Color\n"
        + "Order \"1\" *-- \"0..*\" Line : lines\nOrder --> \"buyer\" Customer\n"
        + "Customer [key] o-- Order\nPayable <|.. Order\nOrder <|-- Line\nOrder ..> Color\n"
        + "note right of Order::total\n  member note\nend note\n"
        + "class A\nclass B\nclass C\nC .. (A, B)\n<> ABC\nA -- ABC\nB -- ABC\n"
        + "package billing {\n class Invoice\n}\nshop ..> billing\n@enduml")));
    assertEquals("ClassDiagram", d.getDiagramType());
    assertEquals("Name", d.getName());

    PackageShape shop = (PackageShape) shape(d, "shop");
    ClassElement order = (ClassElement) shape(d, "Order");
    assertSame(shop, order.getParent());
    ClassModel orderModel = (ClassModel) order.getModelElement();
    assertSame(shop.getModelElement(), orderModel.getOwner());
    assertTrue(orderModel.isAbstract());
    assertEquals(List.of("Entity"), stereotypes(orderModel));
    assertEquals(List.of("Interface"), stereotypes(shape(d, "Payable").getModelElement()));
    assertEquals(List.of("enumeration"), stereotypes(shape(d, "Color").getModelElement()));
    assertEquals("T", ((ClassModel) shape(d, "Line").getModelElement())
        .getTemplateParameters(false).toArray()[0].getName());

    AttributeElement id = (AttributeElement) orderModel.getChildByName("Attribute", "id");
    assertEquals("int", id.getType());
    // The minus sign maps to private visibility, and {static} maps to classifier scope.
    assertEquals(ModelVisibility.PRIVATE, id.getKind());
    assertEquals(ValidationScope.CLASSIFIER,
        ((AttributeElement) orderModel.getChildByName("Attribute", "count")).getScope());
    ModelOperation total = (ModelOperation) orderModel.getChildByName("Operation", "total");
    assertEquals("double", total.getReturnType());
    assertFalse(total.isAbstract());
    // Both parameter forms are read, "tax : double" with the type after the name and "int qty"
    // with the type first; of the two operations, only cancel, marked {abstract}, is abstract.
    assertEquals("int", ((ParameterModel) total.getChildByName("Parameter", "qty")).getType());
    assertEquals("double", ((ParameterModel) total.getChildByName("Parameter", "tax")).getType());
    assertTrue(((ModelOperation) orderModel.getChildByName("Operation", "cancel")).isAbstract());

    ModelAssociation lines =
        (ModelAssociation) link(d, ConnectableLink.class, "Order", "Line").getModelElement();
    assertEquals("lines", lines.getName());
    assertSame(orderModel, lines.getFrom().getElement());
    assertEquals("1", lines.getFrom().getMultiplicity());
    assertEquals(ModelAggregationKind.COMPOSITE, lines.getFrom().getAggregationKind());
    assertEquals("0..*", lines.getTo().getMultiplicity());
    assertNull(lines.getTo().getAggregationKind());
    ModelAssociation buyer =
        (ModelAssociation) link(d, ConnectableLink.class, "Order", "Customer").getModelElement();
    assertEquals("buyer", buyer.getTo().getName());
    // Order --> "buyer" Customer puts the role buyer on the to end and gives the from end
    // navigability 1.
    assertEquals(1, buyer.getFrom().getNavigability());
    ModelClassifier keyed = ((ModelAssociation) link(d, ConnectableLink.class, "Customer", "Order")
        .getModelElement()).getFrom();
    assertEquals(ModelAggregationKind.AGGREGATION, keyed.getAggregationKind());
    // The qualifier [key] must appear under the first child of Customer's end as an attribute
    // named key.
    assertNotNull(keyed.getChildren()[0].getChildByName("Attribute", "key"));

    LinkModel realization =
        (LinkModel) link(d, RealizationConnector.class, "Payable", "Order").getModelElement();
    assertSame(orderModel, realization.getToElement());
    // These lookups act as assertions by throwing when the connector is missing.
    link(d, GeneralizationConnector.class, "Order", "Line");
    link(d, DependencyConnector.class, "Order", "Color");
    link(d, DependencyConnector.class, "shop", "billing");

    // The member note hangs on Order through a DiagramLinkEndpoint whose member id is the total
    // operation's id, which ties the note to that member rather than to the whole class.
    ComponentBase anchor = Arrays.stream(order.getAttachedLinks())
        .filter(DiagramLinkEndpoint.class::isInstance).findFirst().orElseThrow();
    NoteElement tip = (NoteElement) anchor.getTo();
    assertEquals("member note", ((NoteModel) tip.getModelElement()).getContent());
    assertEquals(total.getId(), anchor.getMemberId());

    // The <> ABC diamond is an unnamed NaryShape, so its links are found with an empty to name,
    // and A's association ends on the same model element.
    NaryShape nary = (NaryShape) link(d, ConnectableLink.class, "B", "").getTo(); // no name
    assertSame(nary.getModelElement(), ((ModelAssociation) link(d, ConnectableLink.class, "A",
        "").getModelElement()).getTo().getElement());
    // C .. (A, B): the association A-B, with C as its association class
    AssociationClassConnector assocClass = assertAssociationClass(d);
    // The association class connector ends on the A-B connector itself, not on a shape.
    ComponentBase ab = (ComponentBase) assocClass.getTo();
    // C's only attached link is the association class connector, and B's only endpoint is the A-B
    // link.
    assertArrayEquals(new ComponentBase[] {assocClass}, shape(d, "C").getAttachedLinks());
    assertArrayEquals(new ComponentBase[] {ab}, shape(d, "B").getEndpoints());
    // ELK placed the classes apart, the members making Order's box taller
    List<java.awt.Point> places = new ArrayList<>();
    // After layout, no two of these classes may share a top-left corner.
    for (String name : List.of("A", "B", "C", "Customer", "Color")) {
      DiagramElement2 shape = shape(d, name);
      java.awt.Point place = new java.awt.Point(shape.getX(), shape.getY());
      assertFalse(places.contains(place), name);
      places.add(place);
    }
    // Order's members must make its box taller than the empty class A.
    assertTrue(order.getHeight() > shape(d, "A").getHeight());
  }

  @Test
  void tipLinkWhoseEndsWereNotBuiltIsSkipped() {
    DataModel project = new DataModel();
    DiagramNode tip = new DiagramNode("NOTE", "tip");
    tip.setProperty("tipsMemberName", "m");
    // An Anchor link from a class node that is never built to a note node that names member m.
    StyledLink unjoined = new StyledLink("Anchor", new DiagramNode("Class", "unbuilt"), tip,
        new SimpleLinkStyle(null, null, null, null, null, null, null));
    // getLinks is overridden so that the builder sees only this one link, whatever the parsed text
    // holds.
    DiagramModel d = build(project, new ClassDiagramModel(context("@startuml\nclass A\n@enduml")) {
      @Override
      public List<StyledLink> getLinks() {
        return List.of(unjoined);
      }
    });
    // The link is skipped without error, and its note is not created either, so the diagram holds
    // only class A.
    assertEquals(List.of("A"), Arrays.stream(d.getElements()).map(DiagramElement::getName)
        .toList());
  }

  @Test
  void associationClassInsidePackageImportsWithItsEnds() {
    DiagramModel d = build(new DataModel(), new ClassDiagramModel(context("@startuml\n"
        + "package p {\n class A\n class B\n class C\n C .. (A, B)\n}\n@enduml")));
    // Runs the same association class checks as the main test, with all three classes nested in
    // package p.
    assertAssociationClass(d);
  }

  /** The association A-B, with A and B on its ends, and C as its association class. */
  static AssociationClassConnector assertAssociationClass(DiagramModel d) {
    // Checks both ends of the A-B association model, then takes the first association class
    // connector, checks that it runs from C's shape to the A-B connector, and returns it.
    ConnectableLink ab = link(d, ConnectableLink.class, "A", "B");
    ModelAssociation abModel = (ModelAssociation) ab.getModelElement();
    assertSame(shape(d, "A").getModelElement(), abModel.getFrom().getElement());
    assertSame(shape(d, "B").getModelElement(), abModel.getTo().getElement());
    AssociationClassConnector assocClass = Arrays.stream(d.getElements())
        .filter(AssociationClassConnector.class::isInstance)
        .map(AssociationClassConnector.class::cast).findFirst().orElseThrow();
    assertSame(shape(d, "C"), assocClass.getFrom());
    assertSame(ab, assocClass.getTo());
    return assocClass;
  }
}
