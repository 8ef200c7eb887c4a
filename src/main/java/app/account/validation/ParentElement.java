package app.account.validation;

/**
 * A model element that owns the elements created in it.
 */
public interface ParentElement {
}
