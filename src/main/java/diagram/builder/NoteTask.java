/*
 * Carries a message note, the message's start and end points and the requested position; when run
 * from the deferred list, it queues a NoteRepositionTask on the Swing event thread.
 */
package diagram.builder;

import java.awt.Point;

import javax.swing.SwingUtilities;

import net.sourceforge.plantuml.sequencediagram.NotePosition;

import diagram.nodes.NoteElement;

class NoteTask implements Runnable {
    final NoteElement note;
    final Point start;
    final Point end;
    final NotePosition position;
    final NoteCreator owner;
    NoteTask(NoteCreator owner, NoteElement note, Point start, Point end, NotePosition position) {
    this.owner = owner;
      this.note = note;
      this.start = start;
      this.end = end;
      this.position = position;
    }

    @Override
    public void run() {
      SwingUtilities.invokeLater(new NoteRepositionTask(this));
    }
  }
