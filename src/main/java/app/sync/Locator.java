package app.sync;

/**
 * Tells which entry of a store is meant.
 */
public interface Locator {
}
