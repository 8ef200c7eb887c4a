/*
 * A note shape whose lines come from its NoteModel; its floating flag and change notices are set
 * by callers.
 */
package diagram.nodes;

import java.util.Arrays;
import java.util.List;

import app.diagram.DiagramElement2;
import app.model.NoteModel;

/**
 * The shape of a note. A floating note is placed by itself rather than laid out with the shapes.
 * While no size is set, a note takes the size of its text.
 */
public class NoteElement extends DiagramElement2 {

    private boolean floating;

    public NoteElement(String typeName) {
        super(typeName);
        setAutoSize(true);
    }

    public void setFloating(boolean floating) {
        this.floating = floating;
    }

    /** Tells the diagram's views of a change to the note; the key names the change. */
    public void mark(String key) {
        // The key is passed to notifyChange as it stands.
        notifyChange(key);
    }

    /** The note's text: a line for each line of its content ("<br>" parts them). */
    @Override
    public List<String> contentLines() {
        String content = getModelElement() instanceof NoteModel
                ? ((NoteModel) getModelElement()).getContent() : null;
        // A model element that is not a NoteModel, or null content, gives an empty immutable list.
        // Otherwise "a<br>b" gives ["a", "b"], and a trailing "<br>" adds no empty line.
        return content == null ? List.of() : Arrays.asList(content.split("<br>"));
    }
}
