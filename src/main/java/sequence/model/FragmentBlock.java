/*
 * One section of a fragment, such as the part after an else, with its comment and a reference to
 * the owning fragment. As an InteractionSink, it receives events from the converter while it is
 * open. Those events collect in its own ElementList in arrival order, and nested fragments are
 * stored there too. getItems returns them as an array.
 */
package sequence.model;

import net.sourceforge.plantuml.sequencediagram.LifeEventType;

import app.model.InteractionSink;
import diagram.model.DiagramNode;
import diagram.model.Link2;

public class FragmentBlock implements InteractionSink {

  private Fragment fragment;
  private String comment;

  public FragmentBlock(Fragment fragment, String comment) {
    this.fragment = fragment;
    this.comment = comment;
  }

  public Fragment getFragment() {
    return fragment;
  }

  public String getComment() {
    return comment;
  }

  /**
   * Each block has its own buffer, so the sections of one fragment never share items.
   */
  private final ElementList buffer = new ElementList();

  @Override
  public void addMessage(Link2 link) {
    buffer.addMessage(link);
  }

  @Override
  public void addFragment(Fragment fragment) {
    buffer.addFragment(fragment);
  }

  public Object[] getItems() {
    return buffer.getItems();
  }

  @Override
  public void addElement(DiagramNode element) {
    buffer.addElement(element);
  }

  @Override
  public void addNotes(DiagramNode[] nodes) {
    buffer.addNotes(nodes);
  }

  @Override
  public void addReference(DiagramNode node) {
    buffer.addReference(node);
  }

  @Override
  public void addText(String text) {
    buffer.addText(text);
  }

  @Override
  public void addSpace(int pixel) {
    buffer.addSpace(pixel);
  }

  @Override
  public void addLifeEvent(LifeEventType type, DiagramNode participant) {
    buffer.addLifeEvent(type, participant);
  }

  @Override
  public void addExoMessage(ExoMessageElement message) {
    buffer.addExoMessage(message);
  }
}
