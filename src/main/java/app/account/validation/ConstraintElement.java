/*
 * Holds the text of a constraint in a plain field, filled from a string or from a text block.
 */
package app.account.validation;

/**
 * A constraint (an operand's guard): its specification text.
 */
public class ConstraintElement extends ModelElement {

    /**
     * A plain field, outside the model property store.
     */
    private String specification;

    public ConstraintElement(String name) {
        super("InteractionConstraint", name);
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    /** A constraint of another model type (a transition's guard, ...). */
    public ConstraintElement(String modelType, String name) {
        super(modelType, name);
    }

    /** Takes the body of the value specification as the constraint's text. */
    public void setSpecification(TextBlockFactory specification) {
        // Keeps only the body the factory returns; a null factory throws a NullPointerException.
        setSpecification(specification.getBody());
    }
}
