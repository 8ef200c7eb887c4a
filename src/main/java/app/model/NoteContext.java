/*
 * Element context for building a single note. Participant lookups go to the converter. The node
 * goes into the given list when one is supplied, otherwise to the converter's current target.
 */
package app.model;

import java.util.List;

import diagram.model.DiagramNode;

class NoteContext implements ElementContext {

  final List elements;
  final SequenceConverter converter;

  NoteContext(SequenceConverter converter, List elements) {
    this.converter = converter;
    this.elements = elements;
  }

  @Override
  public DiagramNode findParticipant(String code) {
    return converter.findParticipant(code);
  }

  @Override
  public void addElement(DiagramNode element) {
    if (elements != null) {
      elements.add(element);
    } else {
      converter.target.addElement(element);
    }
  }
}
