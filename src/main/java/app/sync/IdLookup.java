/*
 * A contract to translate a key of a given entry type between stores.
 */
package app.sync;

/**
 * Maps the key of an entry of one kind in one store to its key in another.
 */
public interface IdLookup {
    Integer resolve(Class<?> type, Integer key);
}
