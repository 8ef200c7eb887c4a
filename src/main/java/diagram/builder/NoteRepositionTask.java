/*
 * Places a message note beside its message on the Swing event thread and sets the note's y to the
 * message's start y.
 */
package diagram.builder;

import net.sourceforge.plantuml.sequencediagram.NotePosition;

class NoteRepositionTask implements Runnable {
    final NoteTask task;
    NoteRepositionTask(NoteTask task) {
    this.task = task;
    }

    @Override
    public void run() {
      task.note.mark("7UdFrDg2Pl");
      int xMin = Math.min(task.start.x, task.end.x);
      int xMax = Math.max(task.start.x, task.end.x);

      if (task.position == NotePosition.LEFT) {
        // Place left of the message's leftmost point
        task.note.setX(xMin  - task.note.getWidth() - 20);
        task.note.setY(task.start.y);
      } else {
        // Place right of the message's rightmost point
        task.note.setX(xMax + 20);
        task.note.setY(task.start.y);
      }
      task.note.mark("6UdFrPl2Dg");
    }
  }
