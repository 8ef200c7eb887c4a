/*
 * Immutable pairing of a PlantUML life event type with the participant node it applies to;
 * ElementList.addLifeEvent stores it as an item.
 */
package sequence.model;

import net.sourceforge.plantuml.sequencediagram.LifeEventType;

import diagram.model.DiagramNode;

public class LifeEventElement {

  private final LifeEventType type;
  private final DiagramNode participant;

  public LifeEventElement(LifeEventType type, DiagramNode participant) {
    this.type = type;
    this.participant = participant;
  }

  public LifeEventType getType() {
    return type;
  }

  public DiagramNode getParticipant() {
    return participant;
  }
}
