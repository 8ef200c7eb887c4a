/*
 * Turns the notes attached to one message into NOTE nodes and stores them on that message's link
 * under the notes key, instead of adding them to any sink.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.plantuml.sequencediagram.Note;

import common.style.DefaultStyle;
import diagram.model.DiagramNode;
import diagram.model.Link2;
import plantuml.bridge.DiagramUtils;

class MessageNotesConverter {

  private final List<Note> notes;
  private final Link2 message;

  public MessageNotesConverter(List<Note> notes, Link2 message) {
    this.notes = notes;
    this.message = message;
  }

  /**
   * Each node keeps the note's label, with its markup converted, and the note's position. The
   * array has one node per note, in list order.
   */
  public void convert() {
    List list = new ArrayList();
    for (Note note : notes) {
      DiagramNode node = new DiagramNode("NOTE", DefaultStyle.create());
      node.setStereotype(DiagramUtils.convertMarkup(DiagramUtils.displayLabel(note.getDisplay())));
      node.setProperty(SequenceConverter.positionKey, note.getPosition());
      list.add(node);
    }

    message.setProperty(SequenceConverter.notesKey, list.toArray(new DiagramNode[list.size()]));
  }
}
