/*
 * Top-level container for one page of a converted sequence diagram. Every add call is forwarded to
 * one ElementList, which appends items in arrival order, and getItems returns them as an array.
 * The converter creates one per page and sends events here whenever no fragment block is open.
 */
package app.model;

import net.sourceforge.plantuml.sequencediagram.LifeEventType;

import diagram.model.DiagramNode;
import diagram.model.Link2;
import sequence.model.ElementList;
import sequence.model.ExoMessageElement;
import sequence.model.Fragment;

public class RootContainer implements InteractionContainer {

  /**
   * Shared by all the add methods, so items of different kinds stay interleaved in the order they
   * were received.
   */
  private final ElementList items = new ElementList();

  @Override
  public void addMessage(Link2 link) {
    items.addMessage(link);
  }

  @Override
  public void addFragment(Fragment fragment) {
    items.addFragment(fragment);
  }

  @Override
  public Object[] getItems() {
    return items.getItems();
  }

  @Override
  public void addElement(DiagramNode element) {
    items.addElement(element);
  }

  @Override
  public void addNotes(DiagramNode[] nodes) {
    items.addNotes(nodes);
  }

  @Override
  public void addReference(DiagramNode node) {
    items.addReference(node);
  }

  @Override
  public void addText(String text) {
    items.addText(text);
  }

  @Override
  public void addSpace(int pixel) {
    items.addSpace(pixel);
  }

  @Override
  public void addLifeEvent(LifeEventType type, DiagramNode participant) {
    items.addLifeEvent(type, participant);
  }

  @Override
  public void addExoMessage(ExoMessageElement message) {
    items.addExoMessage(message);
  }
}
