package app.sync;

/**
 * What a sync list or delta is made within: the import it belongs to.
 */
public interface Scope {
}
