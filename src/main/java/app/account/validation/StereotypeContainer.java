package app.account.validation;

/**
 * The stereotypes property of a model element.
 */
public interface StereotypeContainer extends ModelProperty {

    /** Gives the element the stereotype of the name, unless it has it, and returns it. */
    ModelElement addStereotype(String name, SkinParams repository);
}
