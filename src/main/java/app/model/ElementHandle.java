package app.model;

/**
 * A handle on an element of the model; the model's elements are ModelElements.
 */
public interface ElementHandle {
}
