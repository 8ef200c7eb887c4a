package diagram.builder;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.plantuml.sequencediagram.NotePosition;

import app.diagram.layout.LayoutSpacing;
import app.uml.InteractionDiagramBuilder;
import diagram.model.DiagramNode;
import app.diagram.DiagramElement2;
import diagram.nodes.DiagramLeaf;
import diagram.nodes.NoteElement;

class NoteBuilder {
  private final InteractionDiagramBuilder builder;
  private final DiagramNode noteData;
  private final LayoutSpacing cursor;
  private final DiagramContext resolver;
  private final List<Runnable> deferred;
  private final List<DiagramLeaf> allParticipants;

  public NoteBuilder(InteractionDiagramBuilder builder, DiagramNode noteData, LayoutSpacing cursor, DiagramContext resolver, List<Runnable> deferred, List<DiagramLeaf> allParticipants) {
    this.builder = builder;
    this.noteData = noteData;
    this.cursor = cursor;
    this.resolver = resolver;
    this.deferred = deferred;
    this.allParticipants = allParticipants;
  }

  /**
   * Holds a y value that pins the note's vertical position.
   */
  private Integer fixedY = null;
  public void setFixedPosition(Integer y) {
    this.fixedY = y;
  }

  /**
   * Creates a note element and adds it to the diagram.
   */
  public void createNote() {
    NoteElement note = builder.createNote(noteData.getStereotype());
    note.setFloating(true);

    // A pinned y leaves the cursor unchanged; otherwise the cursor advances 70 below the note.
    if (fixedY != null) {
      note.setY(fixedY.intValue());
    } else {
      note.setY(cursor.getOffset());
      // Calculate Y position: place it after previous elements with proper spacing
      cursor.setCurrentOffset(note.getY() + 70);
    }

    // Get the participant context for proper X positioning
    DiagramNode[] participantData = (DiagramNode[])noteData.getProperty("participantElements");
    List<DiagramLeaf> participants = new ArrayList<>();
    for (DiagramNode p : participantData) {
      DiagramElement2 element = resolver.findElement(p);
      if (element instanceof DiagramLeaf) {
        participants.add((DiagramLeaf)element);
      }
    }

    NotePosition position = (NotePosition) noteData.getProperty("position");

    // OVER_SEVERAL with no resolvable participants falls back to all participants on the page.
    if (participants.isEmpty() && position == NotePosition.OVER_SEVERAL) {
      // If no participants are bound and OVER_SEVERAL is requested,
      // use all participants in the diagram for OVER_SEVERAL positioning.
      participants = new ArrayList<>(allParticipants);
    }

    // Without participants the note keeps its y but is never positioned horizontally.
    if (participants.isEmpty()) {
      // stop here, nothing to position.
      return;
    }

    DiagramLeaf[] asArray = participants.toArray(new DiagramLeaf[participants.size()]);
    // Position horizontally based on participants
    NoteOverTask task = new NoteOverTask(this, note, asArray, position);
    deferred.add(task);
  }

}
