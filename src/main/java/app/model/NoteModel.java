/*
 * A note element of model type "Note" whose text is the "content" model property, read back as a
 * String.
 */
package app.model;

import app.account.validation.ModelElement;

/**
 * The model element of a note: its content.
 */
public class NoteModel extends ModelElement {

    public NoteModel(String name) {
        super("Note", name);
    }

    public String getContent() {
        return (String) getModelProperty("content");
    }

    public void setContent(String content) {
        setModelProperty("content", content);
    }
}
