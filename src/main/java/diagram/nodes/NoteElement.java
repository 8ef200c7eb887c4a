package diagram.nodes;

import app.diagram.DiagramElement2;

/**
 * The shape of a note. A floating note is placed by itself rather than laid out with the shapes.
 */
public class NoteElement extends DiagramElement2 {

    private boolean floating;

    public NoteElement(String typeName) {
        super(typeName);
    }

    public void setFloating(boolean floating) {
        this.floating = floating;
    }

    /** Tells the diagram's views of a change to the note; the key names the change. */
    public void mark(String key) {
        notifyChange(key);
    }
}
