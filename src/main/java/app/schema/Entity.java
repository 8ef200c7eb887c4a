/*
 * Base for stored entries, holding an Integer key that subclasses pass in and that can be set
 * later.
 */
package app.schema;

/**
 * An entry of the local user-story store, known there by its key (the row's VpId).
 */
public abstract class Entity {
    private Integer key;

    /**
     * The key may be null for an entry that is not stored yet; StatusTable.add fills it in.
     */
    protected Entity(Integer key) {
        this.key = key;
    }

    /** The key of the entry's row, or null before the store has given it one. */
    public Integer getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = Integer.valueOf(key);
    }
}
