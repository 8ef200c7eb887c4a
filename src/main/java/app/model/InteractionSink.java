/*
 * Receiving side for converted sequence-diagram content, with one method per kind of item. The
 * converter writes through it the same way whether the receiver is a page's root container or a
 * block inside a fragment.
 */
package app.model;

import net.sourceforge.plantuml.sequencediagram.LifeEventType;

import diagram.model.DiagramNode;
import diagram.model.Link2;
import sequence.model.ExoMessageElement;
import sequence.model.Fragment;

public interface InteractionSink {

  void addMessage(Link2 link);

  void addFragment(Fragment fragment);

  void addText(String text);

  void addReference(DiagramNode node);

  void addNotes(DiagramNode[] nodes);

  void addElement(DiagramNode element);

  void addSpace(int pixel);

  void addLifeEvent(LifeEventType type, DiagramNode participant);

  void addExoMessage(ExoMessageElement message);
}
