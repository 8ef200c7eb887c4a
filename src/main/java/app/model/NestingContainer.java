package app.model;

/**
 * A shape of a layered diagram whose children are laid out in partitions.
 */
public interface NestingContainer {
}
