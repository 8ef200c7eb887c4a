/*
 * Append-only, ordered store for the items of one root container or fragment block. Each add call
 * either wraps its argument in a holder object (notes, references, text, space and life events) or
 * stores it as is (links, fragments and exo messages), then appends it. getItems returns a new
 * array in insertion order.
 */
package sequence.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sourceforge.plantuml.sequencediagram.LifeEventType;

import diagram.model.DiagramNode;
import diagram.model.Link2;

public class ElementList {

  private final List<Object> items = new ArrayList<>();

  public void addMessage(Link2 link) {
    addItem(link);
  }

  public void addFragment(Fragment fragment) {
    addItem(fragment);
  }

  public Object[] getItems() {
    return items.toArray(new Object[items.size()]);
  }

  public void addElement(DiagramNode participant) {
    addItem(new NoteHolder(participant));
  }

  /**
   * A notes group becomes a single NoteHolder[] item, unlike the single NoteHolder that addElement
   * stores.
   */
  public void addNotes(DiagramNode[] participants) {
    addItem(Arrays.stream(participants)
      .map(participant -> new NoteHolder(participant))
      .toArray(NoteHolder[]::new));
  }

  private void addItem(Object item) {
    items.add(item);
  }

  public void addReference(DiagramNode participant) {
    addItem(new ReferenceHolder(participant));
  }

  public void addText(String text) {
    addItem(new TextElement(text));
  }

  public void addSpace(int pixel) {
    addItem(new SpaceElement(pixel));
  }

  public void addLifeEvent(LifeEventType type, DiagramNode participant) {
    addItem(new LifeEventElement(type, participant));
  }

  public void addExoMessage(ExoMessageElement message) {
    addItem(message);
  }
}
