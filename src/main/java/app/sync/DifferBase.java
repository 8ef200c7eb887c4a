/*
 * Keeps an entry's earlier state; ListBase passes it and a later entry to collectDiffs to gather
 * the names of changed fields.
 */
package app.sync;

import java.util.HashSet;
import java.util.Objects;

import app.schema.Entity;

/**
 * Holds an entry as it was, and names the fields in which the entry later differs from it.
 */
public abstract class DifferBase<E extends Entity> {
    final E entry;

    protected DifferBase(E entry) {
        this.entry = entry;
    }

    protected abstract void collectDiffs(E left, E right, HashSet<String> set);

    public static boolean equal(Object left, Object right) {
        // Null-safe: two nulls count as equal.
        return Objects.equals(left, right);
    }
}
