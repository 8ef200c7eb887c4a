package app.account.validation;

/**
 * A constraint (an operand's guard): its specification text.
 */
public class ConstraintElement extends ModelElement {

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
}
