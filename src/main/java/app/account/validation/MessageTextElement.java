/*
 * Builds a connector of model type "InteractionDiagramDurationConstraint" that keeps its text
 * block in a field.
 */
package app.account.validation;

import app.model.ConnectorModel;

/**
 * The model element of a duration constraint between two messages: the text between them.
 */
public class MessageTextElement extends ConnectorModel {

    /**
     * Keeps the factory object itself, not its body.
     */
    private TextBlockFactory text;

    public MessageTextElement(String name) {
        super("InteractionDiagramDurationConstraint", name);
    }

    public void setText(TextBlockFactory text) {
        this.text = text;
    }

    public void setSpecification(TextBlockFactory text) {
        // Another name for setText, which writes the same field.
        setText(text);
    }
}
