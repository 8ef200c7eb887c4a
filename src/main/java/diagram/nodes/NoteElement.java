package diagram.nodes;

import app.diagram.DiagramElement2;

/**
 * The shape of a note.
 */
public class NoteElement extends DiagramElement2 {

    public NoteElement(String typeName) {
        super(typeName);
    }
}
