/*
 * Gathers an item's field changes into a map keyed by field name while being built; ListBase later
 * reads the keys.
 */
package app.sync;

import java.util.HashMap;
import java.util.HashSet;

import app.schema.Entity;

/**
 * The changes an item brings to the entry it is paired with, by field name.
 */
public abstract class DeltaBase<E extends Entity> {
    final HashMap<String, FieldChange> changes = new HashMap<>();

    protected DeltaBase(E entry, Object item, Scope scope) {
        // addChanges runs inside this constructor, before any subclass field initializers, so it
        // may use only its arguments and the map.
        addChanges(entry, item, scope, changes);
    }

    protected abstract void addChanges(E entry, Object item, Scope scope, HashMap<String, FieldChange> map);

    protected abstract void collectDiffs(E left, E right, HashSet<String> set);
}
