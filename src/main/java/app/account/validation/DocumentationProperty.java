package app.account.validation;

/**
 * The documentation of a model element: its plain text and its HTML content.
 */
public class DocumentationProperty extends ModelProperty {
    private String text;
    private String content;

    public void setText(String text) {
        this.text = text;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
