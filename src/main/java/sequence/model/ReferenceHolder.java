/*
 * Wraps the InteractionOccurrence node built for a reference in an item list.
 */
package sequence.model;

import diagram.model.DiagramNode;

public class ReferenceHolder {

  private final DiagramNode participant;

  public ReferenceHolder(DiagramNode participant) {
    this.participant = participant;
  }

  public DiagramNode getParticipant() {
    return participant;
  }
}
