/*
 * Sets a note's x from its participants on the Swing event thread, reading the note, participants
 * and position from a NoteOverTask. LEFT, OVER and the fallback branch work from the first
 * participant's center, while OVER_SEVERAL lets ParticipantSpan set both x and width.
 */
package diagram.builder;

import net.sourceforge.plantuml.sequencediagram.NotePosition;

import app.diagram.DiagramElement2;

class NoteOverPositionTask implements Runnable {
    final NoteOverTask task;
    NoteOverPositionTask(NoteOverTask task) {
    this.task = task;
    }

    @Override
    public void run() {
      task.note.mark("7UdFrDg2Pl");
      int x;
      // The array must be non-empty; NoteBuilder schedules the task only when at least one
      // participant was found.
      DiagramElement2 participant1 = task.participants[0];
      if (task.position == NotePosition.LEFT) {
        // Place to the left of the first participant
        x = participant1.getX() + participant1.getWidth()/2 - task.note.getWidth() - 20;
        task.note.setX(x);
      } else if (task.position == NotePosition.OVER) {
        // Place over the first participant
        x = participant1.getX() + participant1.getWidth()/2 - task.note.getWidth()/2;
        task.note.setX(x);
      } else if (task.position == NotePosition.OVER_SEVERAL) {
        ParticipantSpan adapter = new ParticipantSpan(task.participants, task.note.getWidth());
        adapter.computeBounds();
        task.note.setX(adapter.getStart());
        task.note.setWidth(adapter.getWidth());
      } else {
        // RIGHT or default: place to the right of the first participant
        x = participant1.getX() + participant1.getWidth()/2  + 20;
        task.note.setX(x);
      }
      task.note.mark("6UdFrPl2Dg");
    }
  }
