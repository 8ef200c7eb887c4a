/*
 * Converts one PlantUML note into a NOTE node tied to the participant nodes it refers to, then
 * passes the node to the element context. The context resolves participant codes and decides where
 * the node is stored. The node carries the note's converted label, its participant nodes and its
 * position as properties.
 */
package app.model;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.sourceforge.plantuml.sequencediagram.Note;
import net.sourceforge.plantuml.sequencediagram.NotePosition;
import net.sourceforge.plantuml.sequencediagram.Participant;

import common.style.DefaultStyle;
import diagram.model.DiagramNode;
import plantuml.bridge.DiagramUtils;

class NoteBuilder {

  private final ElementContext sink;
  private final Note note;

  public NoteBuilder(ElementContext sink, Note note) {
    this.sink = sink;
    this.note = note;
  }

  /**
   * Both participant slots are read. Null slots and codes with no matching node are removed, so
   * the list holds zero, one or two nodes.
   */
  public void build() {
    // get the participants on which the note is linked
    List list = Stream.of(new Participant[]{note.getParticipant(), note.getParticipant2()})
                    .filter(Objects::nonNull)
                    .map(participant -> sink.findParticipant(participant.getCode()))
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());

    NotePosition position = note.getPosition();
    // A note is dropped when none of its participants resolves to a known node. OVER_SEVERAL is
    // the exception: it is kept, with an empty participant array.
    if (list.isEmpty() && (position != NotePosition.OVER_SEVERAL)) {
      return;
    }

    DiagramNode node = new DiagramNode("NOTE", DefaultStyle.create());
    node.setStereotype(DiagramUtils.convertMarkup(DiagramUtils.displayLabel(note.getDisplay())));
    node.setProperty(SequenceConverter.participantElementsKey, list.toArray(new DiagramNode[0]));
    node.setProperty(SequenceConverter.positionKey, position);

    sink.addElement(node);
  }
}
