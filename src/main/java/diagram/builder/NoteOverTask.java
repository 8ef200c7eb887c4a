/*
 * Holds a note, its participants and its position; when run from the builder's deferred list, it
 * queues a NoteOverPositionTask on the Swing event thread instead of placing the note at once.
 */
package diagram.builder;

import javax.swing.SwingUtilities;

import net.sourceforge.plantuml.sequencediagram.NotePosition;

import diagram.nodes.DiagramLeaf;
import diagram.nodes.NoteElement;

class NoteOverTask implements Runnable {
    final NoteElement note;
    final DiagramLeaf[] participants;
    final NotePosition position;
    final NoteBuilder owner;
    NoteOverTask(NoteBuilder owner, NoteElement note, DiagramLeaf[] participants, NotePosition position) {
    this.owner = owner;
      this.note = note;
      this.participants = participants;
      this.position = position;
    }

    @Override
    public void run() {
      SwingUtilities.invokeLater(new NoteOverPositionTask(this));
    }
}
