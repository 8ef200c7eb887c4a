/*
 * Checks that a PlantUML sequence diagram, converted by SequenceConverter and built by
 * SequenceBuilder, becomes one interaction diagram per page with lifelines, messages, activations,
 * fragments, notes and ref frames in the right places. build converts the text, builds every page
 * into a fresh project, and waits on the Swing event thread before returning. all and message then
 * find elements by class or by message label. The tests cover a full two-page diagram, lifeline
 * sizing per page with a shared ref frame, and a teoz fragment with an empty operand.
 */
package diagram.builder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;

import net.sourceforge.plantuml.SourceStringReader;

import org.junit.jupiter.api.Test;

import app.account.validation.ArrowElement;
import app.account.validation.FragmentElement;
import app.account.validation.GroupElement;
import app.account.validation.ModelElement;
import app.connector.ConnectionLink;
import app.diagram.DiagramModel;
import app.importer.ImportReporter;
import app.model.CombinedFragmentModel;
import app.model.DiagramElement;
import app.model.InteractionDiagramBuilder;
import app.model.InteractionOperatorKind;
import app.model.SequenceConverter;
import app.shape.ActivationElement;
import app.shape.ActorNode;
import app.shape.DiagramCanvas;
import app.shape.DiagramViewport;
import app.shape.FrameNode;
import app.shape.LifelineNode;
import diagram.data.DataModel;
import diagram.nodes.NoteElement;

class SequenceBuilderTest {

  /**
   * Info messages are ignored, but any reported error throws, which fails the test where the error
   * occurs.
   */
  static final ImportReporter REPORTER = new ImportReporter() {
    @Override
    public void info(String message) {
    }

    @Override
    public void error(String message) {
      throw new AssertionError(message);
    }
  };

  static DataModel build(String text, String name) throws Exception {
    SequenceConverter converter = new SequenceConverter(new InteractionDiagramBuilder(
        new SourceStringReader(text).getBlocks().get(0).getDiagram(), REPORTER).build());
    // The converter is run before it is handed to DiagramSourceFactory.
    converter.convert();
    DataModel project = new DataModel();
    new SequenceBuilder(new DiagramSourceFactory(converter, project, name).createContext())
        .buildPages();
    // Each empty invokeAndWait returns only after everything already queued on the event dispatch
    // thread has run, and the second call also covers tasks queued by those tasks, so work left on
    // that thread is done before the assertions read the diagrams.
    SwingUtilities.invokeAndWait(() -> { });
    SwingUtilities.invokeAndWait(() -> { });
    return project;
  }

  static <T> List<T> all(DiagramModel diagram, Class<T> kind) {
    // Collects the elements of the given class, including subclasses, in diagram order.
    List<T> found = new ArrayList<>();
    for (DiagramElement element : diagram.getElements()) {
      if (kind.isInstance(element)) {
        found.add(kind.cast(element));
      }
    }
    return found;
  }

  static ConnectionLink message(DiagramModel diagram, String label) {
    // Returns the first connection whose name equals the label; an unknown label fails the test
    // with the label as its message.
    for (ConnectionLink link : all(diagram, ConnectionLink.class)) {
      if (label.equals(link.getName())) {
        return link;
      }
    }
    throw new AssertionError(label);
  }

  @Test
  void buildsOneInteractionDiagramPerPage() throws Exception {
    // Page 1 has an actor and two participants, an activation on Shop, a self message, an alt with
    // two guarded operands, a note, a deactivation and a ref over two lifelines; newpage starts
    // page 2, which has a single message.
    DataModel project = build("@startuml\n"
        + "actor User\nparticipant \"Web Shop\" as Shop\nparticipant Store\n"
        + "User -> Shop : order\nactivate Shop\nShop -> Store : reserve\nShop -> Shop : check\n"
        + "alt in stock\n  Store --> Shop : ok\nelse out of stock\n  Store --> Shop : none\nend\n"
        + "note right of Shop : billing\ndeactivate Shop\nref over Shop, Store : audit\n"
        + "newpage\nShop -> Store : restock\n@enduml", "Orders");

    DiagramModel[] pages = project.getDiagramFactory().getDiagrams();
    // Each page is named after the given name with its page number appended.
    assertEquals(Arrays.asList("Orders - page 1", "Orders - page 2"),
        Arrays.asList(pages[0].getName(), pages[1].getName()));
    DiagramModel page = pages[0];
    ActorNode user = all(page, ActorNode.class).get(0);
    List<LifelineNode> lifelines = all(page, LifelineNode.class);
    assertEquals("User", user.getName());
    // The lifelines are named by display name, Web Shop rather than the alias Shop, and the list
    // starts with Web Shop, not the actor User.
    assertEquals(Arrays.asList("Web Shop", "Store"),
        Arrays.asList(lifelines.get(0).getName(), lifelines.get(1).getName()));
    assertTrue(user.getX() < lifelines.get(0).getX()
        && lifelines.get(0).getX() < lifelines.get(1).getX(), "left to right");

    ConnectionLink order = message(page, "order");
    assertSame(user, order.getFrom());
    assertSame(lifelines.get(0), order.getTo());
    ActivationElement activation = all(page, ActivationElement.class).get(0);
    // Because "activate Shop" follows the order message, that message must end on Shop's
    // activation.
    assertSame(activation, order.getToActivation());
    ConnectionLink check = message(page, "check");
    // The self message check must have kind 3 and exactly four points.
    assertEquals(3, ((ArrowElement) check.getModelElement()).getKind());
    assertEquals(4, check.getPointCount());
    // Later messages lie lower, so reserve must start above check.
    assertTrue(message(page, "reserve").getStartY() < check.getStartY(), "top to bottom");
    assertEquals("Style ActionTypeReturn",
        String.valueOf(((ArrowElement) message(page, "ok").getModelElement()).getStyle()));

    // The alt becomes a DiagramCanvas with the ALT operator, and each operand becomes a
    // DiagramViewport carrying its guard text.
    DiagramCanvas alt = all(page, DiagramCanvas.class).get(0);
    assertEquals(InteractionOperatorKind.ALT,
        ((CombinedFragmentModel) alt.getModelElement()).getOperator());
    List<String> guards = new ArrayList<>();
    for (DiagramViewport operand : all(page, DiagramViewport.class)) {
      guards.add(((FragmentElement) operand.getModelElement()).getGuard().getSpecification());
    }
    assertEquals(Arrays.asList("in stock", "out of stock"), guards);
    // The fragment must cover exactly Web Shop and Store, in that order, and not User.
    assertEquals(Arrays.asList(lifelines.get(0).getModelElement(),
        lifelines.get(1).getModelElement()), Arrays.asList(
        ((CombinedFragmentModel) alt.getModelElement()).getCoveredLifelines(false).toArray()));

    NoteElement note = all(page, NoteElement.class).get(0);
    // The note, placed right of Shop, must start to the right of the centre of Shop's lifeline.
    assertTrue(note.getX() > lifelines.get(0).getX() + lifelines.get(0).getWidth() / 2,
        "the note lies right of Web Shop");
    assertTrue(note.getWidth() > 0 && note.getHeight() > 0, "the note takes the size of its text");
    FrameNode ref = all(page, FrameNode.class).get(0);
    // The ref frame must stretch from left of Web Shop's centre to right of Store's centre.
    assertTrue(ref.getX() < lifelines.get(0).getX() + lifelines.get(0).getWidth() / 2
        && ref.getX() + ref.getWidth() > lifelines.get(1).getX() + lifelines.get(1).getWidth() / 2,
        "the ref spans Web Shop and Store");
    // Page 2 holds only the restock message.
    assertEquals(1, all(pages[1], ConnectionLink.class).size());
  }

  @Test
  void eachPageKeepsItsOwnParticipantsAndRefsShareTheirFrame() throws Exception {
    // Page 1 has three messages and page 2 has one, so the lifelines differ in height when each
    // page is sized on its own; both pages hold a ref over A, B with the same text.
    DataModel project = build("@startuml\nA -> B : one\nB -> A : two\nA -> B : three\n"
        + "ref over A, B\n  audit\nend ref\nnewpage\nA -> B : four\nref over A, B\n  audit\nend ref\n@enduml",
        "Pages");

    DiagramModel[] pages = project.getDiagramFactory().getDiagrams();
    LifelineNode first = all(pages[0], LifelineNode.class).get(0);
    LifelineNode second = all(pages[1], LifelineNode.class).get(0);
    assertNotEquals(first.getHeight(), second.getHeight(),
        "page 2 does not resize page 1's lifelines");
    ModelElement frame1 = ((GroupElement) all(pages[0], FrameNode.class).get(0).getModelElement())
        .getFrame();
    ModelElement frame2 = ((GroupElement) all(pages[1], FrameNode.class).get(0).getModelElement())
        .getFrame();
    // Both ref shapes must point to one shared frame model element, not to one frame per page.
    assertSame(frame1, frame2);
  }

  @Test
  void aTeozFragmentMayHoldAnEmptyOperand() throws Exception {
    // Under teoz, the alt's first operand holds no message, yet both operands must still be built.
    DataModel project = build("@startuml\n!pragma teoz true\nA -> B : one\nalt first\n"
        + "else second\n  B -> A : two\nend\n@enduml", "Teoz");

    DiagramModel page = project.getDiagramFactory().getDiagrams()[0];
    assertEquals(2, all(page, DiagramViewport.class).size());
  }
}
