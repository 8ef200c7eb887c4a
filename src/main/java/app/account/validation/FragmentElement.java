/*
 * Keeps an operand's guard in a field and its messages in a collection model property.
 */
package app.account.validation;

/**
 * The model element of an operand of a combined fragment: its guard and its messages.
 */
public class FragmentElement extends ModelElement {

    /**
     * Null until setGuard; it is kept outside the model property store.
     */
    private ConstraintElement guard;

    public FragmentElement(String name) {
        super("InteractionOperand", name);
    }

    public ConstraintElement getGuard() {
        return guard;
    }

    public void setGuard(ConstraintElement guard) {
        this.guard = guard;
    }

    public MetaModelElementCollection getMessages(boolean create) {
        // When create is false, an operand that has no messages may return no collection.
        return getModelPropertyAsMetaModelElementCollection("messages", create);
    }
}
