package app.account.validation;

/**
 * The model element of a duration constraint between two messages: the text between them.
 */
public class MessageTextElement extends ModelElement {

    private TextBlockFactory text;

    public MessageTextElement(String name) {
        super("InteractionDiagramDurationConstraint", name);
    }

    public void setText(TextBlockFactory text) {
        this.text = text;
    }
}
