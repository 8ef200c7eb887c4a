/*
 * Adds activation boxes for a list of sequence messages, in array order. Each message first gets a
 * fresh activation on each lifeline end, placed at the message's first or last point. When a
 * message leaves the lifeline the previous message arrived at, its new source activation is merged
 * into that earlier one, so a chain of calls shares one box.
 */
package app.uml;

import app.connector.ConnectionLink;
import app.diagram.DiagramElement2;
import app.diagram.DiagramModel;
import app.link.LinkLayoutState;
import app.account.validation.ActivationBox;
import app.account.validation.ArrowElement;
import app.account.validation.SkinParams;
import app.shape.ActivationElement;
import app.shape.LifelineNode;

public class InteractionLayouter {
    private final ConnectionLink[] messages;
    private final InteractionDiagramBuilder elementBuilder;

    public InteractionLayouter(ConnectionLink[] messages, DiagramModel diagram, SkinParams skinParams) {
        this.messages = messages;
        this.elementBuilder = new InteractionDiagramBuilder(diagram, skinParams);
    }

    private LifelineNode asLifeline(DiagramElement2 element) {
        // Ends that are not lifelines, such as lost or found ends, get null and so get no
        // activation.
        return element instanceof LifelineNode ? (LifelineNode) element : null;
    }

    /**
     * Passed to remove when a merged activation is dropped.
     */
    private final LinkLayoutState layoutHelper = new LinkLayoutState();

    private ActivationElement createActivation(ConnectionLink link, LifelineNode lifeline, int y) {
        return this.elementBuilder.createLifelineActivation(lifeline, y);
    }

    public void layoutActivations() {
        LifelineNode prevLifeline = null;
        ConnectionLink prevMessage = null;
        for (ConnectionLink message : this.messages) {
            ArrowElement arrow = (ArrowElement) message.getModelElement();
            LifelineNode source = asLifeline(message.getFrom());
            LifelineNode target = asLifeline(message.getTo());
            // A self-message with first y=200 and last y=220 gets a single activation of height
            // 220 + 10 - 200 = 30, used as both its from and to activation.
            boolean sameLifeline = source != null && source == target;

            if (source != null) {
                ActivationElement sourceActivation = createActivation(message, source, message.getPoint(0).y);
                ActivationBox box = (ActivationBox) sourceActivation.getModelElement();
                arrow.setFromActivation(box);
                if (sameLifeline) {
                    sourceActivation.setHeight(message.getPoint(message.getPointCount() - 1).y + 10 - sourceActivation.getY());
                    arrow.setToActivation(box);
                }
            }

            if (target != null && !sameLifeline) {
                ActivationElement targetActivation = createActivation(message, target, message.getPoint(message.getPointCount() - 1).y);
                arrow.setToActivation((ActivationBox) targetActivation.getModelElement());
            }

            // A message leaving the lifeline the previous one arrived at continues the previous activation.
            if (prevLifeline != null && prevLifeline == source && prevMessage != null) {
                ActivationElement previousActivation = prevMessage.getToActivation();
                ActivationElement currentActivation = message.getFromActivation();
                if (previousActivation != null && currentActivation != null && previousActivation != currentActivation) {
                    // Stretches the earlier activation down to the current one's bottom: earlier
                    // y=200 and current y=240 with height 12 give 240 + 12 - 200 = 52. It only
                    // grows if messages come in top-to-bottom order.
                    previousActivation.setHeight(currentActivation.getY() + currentActivation.getHeight() - previousActivation.getY());
                    arrow.setFromActivation((ActivationBox) previousActivation.getModelElement());
                    if (sameLifeline) {
                        arrow.setToActivation((ActivationBox) previousActivation.getModelElement());
                    }
                    currentActivation.remove(this.layoutHelper);
                }
            }
            prevMessage = message;
            // Keeps the target so the next message can tell whether it starts where this one
            // ended.
            prevLifeline = target;
        }
    }
}
