package app.model;

/**
 * A diagram whose top-level shapes are laid out in partitions.
 */
public interface NodeContainer {
}
