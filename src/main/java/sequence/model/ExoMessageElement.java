/*
 * Immutable record of a message that enters or leaves at the diagram border. It holds the PlantUML
 * exo type, the one participant node it touches, its plain-text label and its anchor.
 */
package sequence.model;

import net.sourceforge.plantuml.sequencediagram.MessageExoType;

import diagram.model.DiagramNode;

public class ExoMessageElement {

  private final MessageExoType type;
  private final DiagramNode participant;
  private final String label;
  private final String anchor;

  public ExoMessageElement(MessageExoType type, DiagramNode participant, String label, String anchor) {
    this.type = type;
    this.participant = participant;
    this.label = label;
    this.anchor = anchor;
  }

  public MessageExoType getType() {
    return type;
  }

  public DiagramNode getParticipant() {
    return participant;
  }

  public String getLabel() {
    return label;
  }

  public String getAnchor() {
    return anchor;
  }
}
