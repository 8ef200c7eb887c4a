/*
 * Builds sequence-diagram content on a paged diagram: actors and lifelines placed below the frame
 * header, messages, combined fragments with guarded operands, activations, occurrences, and lost
 * or found message ends. The placement helpers set message points, self-message loops, label spots
 * and lifeline tops by pixel arithmetic on shape centers. They therefore need the shapes involved
 * to already have positions and sizes.
 */
package app.uml;

import java.awt.Point;

import app.connector.ConnectionLink;
import app.diagram.ComponentBase;
import app.diagram.DiagramElement2;
import app.diagram.DiagramModel;
import app.diagram.ModelWithPages;
import diagram.connection.Connector;
import app.account.validation.ActivationBox;
import app.model.CombinedFragmentModel;
import app.account.validation.ConstraintElement;
import app.account.validation.FragmentElement;
import app.account.validation.FrameElement;
import app.model.InteractionOperatorKind;
import app.account.validation.LifelineElement;
import app.account.validation.ModelElement;
import app.account.validation.SkinParams;
import app.shape.ActivationElement;
import app.shape.ActorNode;
import app.shape.DiagramCanvas;
import diagram.nodes.DiagramLeaf;
import app.shape.DiagramViewport;
import app.shape.FrameNode;
import app.shape.LifelineNode;
import app.shape.LostFoundEndShape;

public class InteractionDiagramBuilder extends AbstractDiagramBuilder {
    public static final int ACTIVATION_WIDTH = 30;
    public static final int BOX_HEIGHT = 20;
    private static final int DEFAULT_GAP = 35;

    public InteractionDiagramBuilder(DiagramModel diagram, SkinParams skinParams) {
        super(diagram, skinParams);
    }

    public ActorNode createInteractionActor(String name) {
        ActorNode actor = (ActorNode) createNamedElement("InteractionActor", name);
        // getHeaderHeight casts the diagram to ModelWithPages, so on any other diagram this throws
        // before addToDiagram's own type check is reached.
        actor.setY(getHeaderHeight());
        addToDiagram(actor.getModelElement());
        return actor;
    }

    private int getHeaderHeight() {
        return getLayoutSettings().getHeaderHeight();
    }

    public Connector createDurationConnector(ConnectionLink source, ConnectionLink target) {
        return (Connector) createEdge("InteractionDiagramDurationConstraintConnector", source, target);
    }

    private FrameElement getLayoutSettings() {
        // The cast has no check; only addToDiagram tests the diagram type first.
        return ((ModelWithPages) getModel()).getFrame(true);
    }

    public LifelineNode createLifeline(String name) {
        LifelineNode lifeline = (LifelineNode) createNamedElement("InteractionLifeLine", name);
        lifeline.setY(getHeaderHeight());
        addToDiagram(lifeline.getModelElement());
        return lifeline;
    }

    public void addToDiagram(ModelElement element) {
        DiagramModel diagram = getModel();
        // On a diagram without pages the element is added to no frame, and no error is raised.
        if (diagram instanceof ModelWithPages) {
            ((ModelWithPages) diagram).getFrame(true).addChild(element);
        }
    }

    public ConnectionLink createMessage(DiagramElement2 source, DiagramElement2 target, String label) {
        ConnectionLink message = (ConnectionLink) createEdge("Message", source, target);
        // The label is set as the message model's name.
        message.getModelElement().setNameForCreate(label);
        return message;
    }

    public DiagramCanvas createCombinedFragment(String name) {
        DiagramCanvas fragment = (DiagramCanvas) createNamedElement("CombinedFragment", null);
        CombinedFragmentModel model = (CombinedFragmentModel) fragment.getModelElement();
        // The name selects the operator kind; the fragment element itself is created without a
        // name.
        model.setOperator(InteractionOperatorKind.fromName(name));
        return fragment;
    }

    public DiagramViewport createOperand(DiagramCanvas fragment, String constraint) {
        DiagramViewport operand = (DiagramViewport) createNamedElement("InteractionOperand", null);
        // The operand joins the fragment in both the model tree and the shape tree.
        fragment.getModelElement().addChild(operand.getModelElement());
        fragment.addChildShape(operand);

        // A null or empty constraint leaves the operand without a guard.
        if (constraint != null && constraint.length() > 0) {
            // "InteractionConstraint" is passed directly as the alias, so this lookup does not go
            // through AliasRegistry.
            ConstraintElement constraintElement = (ConstraintElement) findStereotype("InteractionConstraint", null);
            constraintElement.setSpecification(constraint);
            FragmentElement fragmentElement = (FragmentElement) operand.getModelElement();
            fragmentElement.setGuard(constraintElement);
        }
        return operand;
    }

    public void placeMessage(ConnectionLink message, int y) {
        DiagramElement2 source = message.getFrom();
        DiagramElement2 target = message.getTo();
        // Both points sit at the horizontal centers of the ends; a source at x=100 with width 40
        // gives x=120. The points are appended after any that already exist.
        message.addPoint(new Point(source.getX() + source.getWidth() / 2, y));
        message.addPoint(new Point(target.getX() + target.getWidth() / 2, y));
    }

    public void placeMessageBetween(ConnectionLink message, int y, int targetY) {
        DiagramElement2 source = message.getFrom();
        DiagramElement2 target = message.getTo();
        message.addPoint(new Point(source.getX() + source.getWidth() / 2, y));
        // targetY is an offset from y, not an absolute position: y=200 with targetY=30 puts the
        // target end at 230.
        message.addPoint(new Point(target.getX() + target.getWidth() / 2, y + targetY));
    }

    public ActivationElement createActivationOn(DiagramElement2 parent, int y) {
        if (parent instanceof LifelineNode) {
            return createLifelineActivation((LifelineNode) parent, y);
        }
        if (parent instanceof ActivationElement) {
            return createNestedActivation((ActivationElement) parent, y);
        }
        // Any other parent kind yields null, so callers must check the result.
        return null;
    }

    public ActivationElement createLifelineActivation(LifelineNode lifeline, int y) {
        ActivationElement activation = (ActivationElement) createNamedElement("Activation", null);
        LifelineElement lifelineElement = (LifelineElement) lifeline.getModelElement();
        lifelineElement.getChildActivations(true).addActivation((ActivationBox) activation.getModelElement());
        activation.setWidth(8);
        activation.setHeight(12);
        // Centers the 8-wide box on the lifeline: a lifeline at x=100 with width 40 gives 100 + 20
        // - 4 = 116.
        activation.setX(lifeline.getX() + lifeline.getWidth() / 2 - activation.getWidth() / 2);
        activation.setY(y);
        return activation;
    }

    public ActivationElement createNestedActivation(ActivationElement parent, int y) {
        ActivationElement nested = (ActivationElement) createNamedElement("Activation", null);
        ((ActivationBox) parent.getModelElement()).getChildActivations(true).addActivation((ActivationBox) nested.getModelElement());
        nested.setWidth(8);
        nested.setHeight(12);
        // The nested box starts at the parent's center instead of being centered, so a parent at
        // x=116 with width 8 gives 120.
        nested.setX(parent.getX() + parent.getWidth() / 2);
        nested.setY(y);
        return nested;
    }

    public void drawSelfMessage(ComponentBase edge, int y) {
        // Old points are cleared first so that the loop becomes the edge's whole path.
        edge.clearPoints();
        int x = edge.getFrom().getX() + edge.getFrom().getWidth() / 2;
        int right = x + 30;
        int bottom = y + 20;

        // Four points draw a 30-by-20 loop: from x=120, y=200 the path is (120,200), (150,200),
        // (150,220), (120,220).
        edge.addPoint(x, y);
        edge.addPoint(right, y);
        edge.addPoint(right, bottom);
        edge.addPoint(x, bottom);
    }

    public void placeLabel(ComponentBase edge) {
        Point first = edge.getPoint(0);
        int offset = 2;
        // The edge needs at least one point. The label goes 2 pixels past the 30-pixel loop width
        // and 2 below the first point, so (120,200) gives (152,202).
        edge.setLabelLocation(first.x + 30 + offset, first.y + offset);
    }

    public FrameNode createOccurrence() {
        return (FrameNode) createNamedElement("InteractionOccurrence", null);
    }

    public void alignLifelineEnd(LifelineNode lifeline, ConnectionLink message) {
        // Puts the lifeline's top 17 pixels above the message's last point, so a last point at
        // y=230 gives y=213.
        lifeline.setY(message.getPoint(message.getPointCount() - 1).y - 17);
    }

    public ConnectionLink createFoundMessage(DiagramLeaf target, String label) {
        return createMessage(createLostFoundEnd(), target, label);
    }

    public ConnectionLink createLostMessage(DiagramLeaf source, String label) {
        return createMessage(source, createLostFoundEnd(), label);
    }

    private LostFoundEndShape createLostFoundEnd() {
        LostFoundEndShape end = (LostFoundEndShape) createNamedElement("LostFoundMessageEnd", null);
        end.setWidth(15);
        // The 15-by-20 end becomes the source of a found message or the target of a lost one.
        end.setHeight(20);
        return end;
    }
}
