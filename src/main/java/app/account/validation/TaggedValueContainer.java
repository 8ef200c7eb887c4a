/*
 * Makes a nameless model element of the caller's model type that also counts as a ModelProperty.
 */
package app.account.validation;

/**
 * The tagged values of an element, or the tag definitions of a stereotype, as its children.
 */
public class TaggedValueContainer extends ModelElement implements ModelProperty {

    public TaggedValueContainer(String modelType) {
        super(modelType, null);
    }
}
