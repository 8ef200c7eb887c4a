/*
 * Checks the import of use case diagrams, reusing the class diagram test's context and its shape,
 * link and stereotypes lookups. build runs UseCaseDiagramModel and then UseCaseDiagramBuilder over
 * PlantUML text and returns the project's newest diagram. The main test covers actors and their
 * business variants, a stereotyped system boundary holding use cases, and association, include,
 * generalization and note links. It also checks that component-style text comes out as a component
 * diagram. Two further tests drive app.uml.UseCaseDiagramBuilder directly for include and extend,
 * and check the default names of unnamed diagrams.
 */
package diagram.builder;

import static diagram.builder.ClassDiagramImportTest.context;
import static diagram.builder.ClassDiagramImportTest.link;
import static diagram.builder.ClassDiagramImportTest.shape;
import static diagram.builder.ClassDiagramImportTest.stereotypes;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import app.account.validation.ModelActor;
import app.account.validation.ModelAssociation;
import app.account.validation.ModelUseCase;
import app.connector.ConnectableLink;
import app.connector.DependencyConnector;
import app.connector.DiagramLinkEndpoint;
import app.connector.ExtendConnector;
import app.connector.GeneralizationConnector;
import app.connector.IncludeConnector;
import app.diagram.DiagramModel;
import app.model.ExtendModel;
import app.model.LinkModel;
import app.model.NoteModel;
import app.model.UseCaseDiagramModel;
import app.shape.ActorElement;
import app.shape.SystemShape;
import app.shape.UseCaseElement;
import diagram.data.DataModel;

class UseCaseDiagramImportTest {

  static DiagramModel build(DataModel project, String text) {
    // The model is built before the diagram builder reads it through the context.
    UseCaseDiagramModel model = new UseCaseDiagramModel(context(text));
    model.build();
    new UseCaseDiagramBuilder(new DiagramSourceFactory(model, project, "Uses").createContext())
        .build();
    DiagramModel[] diagrams = project.getDiagramFactory().getDiagrams();
    // Each call adds a diagram to the project, so the last one is the diagram from this build.
    return diagrams[diagrams.length - 1];
  }

  @Test
  void useCaseDiagramBecomesShapesConnectorsAndModel() {
    DataModel project = new DataModel();
    // actor/ and usecase/ mark the business variants; the stereotyped rectangle is the system
    // boundary holding both use cases; and the note is tied to UC1 by a dotted line.
    DiagramModel d = build(project, "@startuml\nactor Customer <<Person>>\nactor/ Clerk\n"
        + "rectangle Shop <<boundary>> {\n usecase (Buy) as UC1\n usecase/ (Pay) as UC2\n}\n"
        + "Customer --> UC1\nUC1 .> UC2 : <<include>>\nClerk --|> Customer\n"
        + "note \"remember\" as N\nN .. UC1\n@enduml");
    assertEquals("UseCaseDiagram", d.getDiagramType());
    assertEquals("Uses", d.getName());

    ActorElement customer = (ActorElement) shape(d, "Customer");
    ModelActor customerModel = (ModelActor) customer.getModelElement();
    assertEquals(List.of("Person"), stereotypes(customerModel));
    // Only Clerk, written as actor/, must be a business actor.
    assertFalse(customerModel.isBusiness());
    assertTrue(((ModelActor) shape(d, "Clerk").getModelElement()).isBusiness());

    SystemShape shop = (SystemShape) shape(d, "Shop");
    assertEquals(List.of("boundary"), stereotypes(shop.getModelElement()));
    UseCaseElement buy = (UseCaseElement) shape(d, "Buy");
    UseCaseElement pay = (UseCaseElement) shape(d, "Pay");
    // The system shape's children must be exactly Buy and Pay in declaration order, and Buy's
    // model owner must be Shop's model element.
    assertArrayEquals(new Object[] {buy, pay}, shop.getChildren());
    assertSame(shop.getModelElement(), buy.getModelElement().getOwner());
    assertFalse(((ModelUseCase) buy.getModelElement()).isBusiness());
    assertTrue(((ModelUseCase) pay.getModelElement()).isBusiness());

    ModelAssociation uses =
        (ModelAssociation) link(d, ConnectableLink.class, "Customer", "Buy").getModelElement();
    assertSame(customerModel, uses.getFrom().getElement());
    assertSame(buy.getModelElement(), uses.getTo().getElement());
    // PlantUML's dashed arrow with an <<include>> label comes as a dependency of that name
    assertEquals("«include»",
        link(d, DependencyConnector.class, "Buy", "Pay").getModelElement().getName());
    // Clerk --|> Customer gives a generalization whose to element is Customer's model.
    LinkModel generalization =
        (LinkModel) link(d, GeneralizationConnector.class, "Clerk", "Customer").getModelElement();
    assertSame(customerModel, generalization.getToElement());
    // The note's link is found among Buy's endpoints, and its from end is the note with the text
    // remember.
    DiagramLinkEndpoint anchor = (DiagramLinkEndpoint) Arrays.stream(buy.getEndpoints())
        .filter(DiagramLinkEndpoint.class::isInstance).findFirst().orElseThrow();
    assertEquals("remember", ((NoteModel) anchor.getFrom().getModelElement()).getContent());

    // The same project is reused, and text with bracketed components and a plain rectangle must
    // yield a ComponentDiagram rather than a use case diagram.
    assertEquals("ComponentDiagram",
        build(project, "@startuml\n[A] --> [B]\nrectangle R\n@enduml").getDiagramType());
  }

  @Test
  void includeAndExtendJoinUseCases() {
    DiagramModel d = new DiagramModel("UseCaseDiagram", "Uses");
    // Builds shapes directly, without PlantUML text, using the project's skin parameters.
    app.uml.UseCaseDiagramBuilder builder =
        new app.uml.UseCaseDiagramBuilder(d, new DataModel().getSkinParams());
    UseCaseElement order = builder.createUseCase("Order");
    UseCaseElement pay = builder.createUseCase("Pay");
    UseCaseElement rebate = builder.createUseCase("Rebate");
    IncludeConnector include = builder.createInclude(order, pay);
    assertSame(pay.getModelElement(), ((LinkModel) include.getModelElement()).getToElement());
    // createExtend takes the extending use case first, and the extension point is named after the
    // extended use case, Order.
    ExtendConnector extend = builder.createExtend(rebate, order);
    ExtendModel extendModel = (ExtendModel) extend.getModelElement();
    assertSame(rebate.getModelElement(), extendModel.getFromElement());
    assertEquals("Order", extendModel.getExtensionPoint().getName());
  }

  @Test
  void diagramsImportedWithoutANameTakeTheirTypesNameOnce() {
    DiagramContext context = new DiagramContext(new DataModel());
    // The first unnamed document takes the type's display name, and the second gets the suffix 2,
    // so the two names stay distinct.
    assertEquals("Use Case Diagram", context.createDocument("UseCaseDiagram", null).getName());
    assertEquals("Use Case Diagram 2", context.createDocument("UseCaseDiagram", null).getName());
  }
}
