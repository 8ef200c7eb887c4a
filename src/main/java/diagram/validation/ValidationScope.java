/*
 * The two scopes a member can have: classifier-level or per instance.
 */
package diagram.validation;

/**
 * Whether a member belongs to the classifier itself (static) or to each of its instances.
 */
public enum ValidationScope {
  CLASSIFIER,
  INSTANCE
}
