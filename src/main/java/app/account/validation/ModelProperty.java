package app.account.validation;

/**
 * A property of a model element that is more than a plain value: its stereotypes, its
 * documentation, a multiplicity chosen from a list.
 */
public interface ModelProperty {
}
