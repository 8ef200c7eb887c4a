package app.account.validation;

/**
 * A property of a model element that is an object of its own, found by name.
 */
public class ModelProperty {
}
