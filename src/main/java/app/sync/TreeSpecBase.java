package app.sync;

/**
 * Binds an entry type to its differ, delta and list for tree sync.
 */
public interface TreeSpecBase<E, D, L, LIST> {
}
