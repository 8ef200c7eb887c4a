/*
 * Creates the notes attached to one message and defers their horizontal placement. createNotes
 * reads the message's notes property, moves the shared layout offset 70 pixels below the anchor's
 * start point, creates one floating note per entry, and queues a NoteTask for each note that has a
 * NotePosition. NoteTask later hands off to NoteRepositionTask, which places the note beside the
 * message.
 */
package diagram.builder;

import java.awt.Point;
import java.util.List;

import net.sourceforge.plantuml.sequencediagram.NotePosition;

import app.connector.ConnectionLink;
import diagram.nodes.NoteElement;
import app.diagram.layout.LayoutSpacing;
import app.uml.InteractionDiagramBuilder;
import diagram.model.DiagramNode;
import diagram.model.Link2;

class NoteCreator {
  private final LayoutSpacing layout;
  private final Link2 messageData;
  private final InteractionDiagramBuilder builder;
  private final List<Runnable> deferred;
  private final ConnectionLink anchor;

  public NoteCreator(LayoutSpacing layout, Link2 messageData, InteractionDiagramBuilder builder, List<Runnable> deferred, ConnectionLink anchor) {
    this.layout = layout;
    this.messageData = messageData;
    this.builder = builder;
    this.deferred = deferred;
    this.anchor = anchor;
  }

  /**
   * Creates and positions notes associated with a message.
   *
   */
  public void createNotes() {
    // If the property is missing or is not a DiagramNode array, no note is created and the layout
    // offset stays unchanged.
    Object noteData = messageData.getProperty("notes");
    if (!(noteData instanceof DiagramNode[])) {
      return;
    }
    DiagramNode[] notes = (DiagramNode[])noteData;

    Point p1 = anchor.getStartPoint();
    Point p2 = anchor.getEndPoint();
    int y1 = p1.y;

    // Position notes vertically below the message
    layout.setCurrentOffset(y1 + 70);

    for(DiagramNode noteN : notes) {
      NoteElement note = builder.createNote(noteN.getStereotype());
      note.setFloating(true);
      Object positionObj = noteN.getProperty("position");

      // A note without a NotePosition is still created but never gets a deferred placement.
      if (positionObj instanceof NotePosition) {
        NotePosition position = (NotePosition)positionObj;
        // positioned later, once the page is shown
        deferred.add( new NoteTask(this, note, p1, p2, position) );
      }
    }
  }

}
