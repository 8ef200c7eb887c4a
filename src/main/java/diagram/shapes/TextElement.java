/*
 * A shape storing its own plain and HTML text; the name it reports is the plain text.
 */
package diagram.shapes;

import app.diagram.DiagramElement2;

/**
 * A text box: a shape that shows its own text rather than a model element's name.
 */
public class TextElement extends DiagramElement2 {

    private String text;
    private String html;

    public TextElement(String typeName) {
        super(typeName);
    }

    public void setText(String text) {
        this.text = text;
    }

    /** The text as HTML, for the views that show rich text. */
    public void setHtml(String html) {
        this.html = html;
    }

    @Override
    public String getName() {
        // This is null until setText is called, whatever the model element is named.
        return text;
    }
}
