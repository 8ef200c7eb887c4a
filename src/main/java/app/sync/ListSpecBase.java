package app.sync;

/**
 * Binds an entry type to its differ and delta for list sync.
 */
public interface ListSpecBase<E, D, L> {
}
