/*
 * Wraps a note node for storage in an item list; toParticipants unwraps an array of holders back
 * into their nodes in the same order.
 */
package sequence.model;

import java.util.Arrays;

import diagram.model.DiagramNode;

public class NoteHolder {

  private DiagramNode participant;

  public NoteHolder(DiagramNode participant) {
    this.participant = participant;
  }

  public DiagramNode getParticipant() {
    return participant;
  }

  public static DiagramNode[] toParticipants(NoteHolder[] holders) {
    return Arrays
      .stream(holders)
      .map(holder -> holder.getParticipant())
      .toArray(DiagramNode[]::new);
  }
}
