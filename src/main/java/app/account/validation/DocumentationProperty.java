/*
 * Writes an element's documentation into two model properties of that element, one for plain text
 * and one for HTML.
 */
package app.account.validation;

/**
 * The documentation of a model element, as plain text and as HTML.
 */
public class DocumentationProperty implements ModelProperty {

    /**
     * The element whose properties every setter writes; this object keeps no text of its own.
     */
    private final ModelElement element;

    public DocumentationProperty(ModelElement element) {
        this.element = element;
    }

    public void setText(String text) {
        element.setModelProperty("documentation", text);
    }

    public void setHtml(String html) {
        element.setModelProperty("documentationHtml", html);
    }

    public void setContent(String content) {
        // Content is taken as HTML, so it goes to "documentationHtml", not to the plain-text key.
        setHtml(content);
    }
}
