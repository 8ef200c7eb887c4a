/*
 * Snapshots a store's entries before a sync, pairing each with a differ and, when a matching item
 * exists, a delta, in two lists kept aligned with the entries. getChanges later finds an entry's
 * slot by key and merges the field names that both report.
 */
package app.sync;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.schema.Entity;

/**
 * The entries of a store as they were before a sync, each paired with the item that matches it.
 */
public abstract class ListBase<E extends Entity, D extends DifferBase<E>, L extends DeltaBase<E>> {
    private final List<D> differs = new ArrayList<>();
    private final List<L> deltas = new ArrayList<>();

    protected ListBase(E[] entries, List<Object> list, Scope scope) {
        // Entries are walked in array order, so slot i of differs and slot i of deltas always
        // belong to the same entry.
        for (E entry : entries) {
            Object item = findMatching(list, entry, scope);
            differs.add(createDiffer(entry, item));
            // An entry with no item is left as it is.
            deltas.add(item == null ? null : createDelta(entry, item, scope));
        }
    }

    protected abstract Object findMatching(List<Object> list, E entry, Scope scope);

    protected abstract D createDiffer(E entry, Object item);

    protected abstract L createDelta(E entry, Object item, Scope scope);

    /**
     * The names of the fields in which the entry differs from the entry of its key as it was, or
     * null for an entry that was not there.
     */
    public HashSet<String> getChanges(E entry) {
        for (int i = 0; i < differs.size(); i++) {
            D differ = differs.get(i);
            // A linear search by key with null-safe equality: the first slot whose key matches
            // wins, and an entry whose key is in no slot gives null.
            if (DifferBase.equal(differ.entry.getKey(), entry.getKey())) {
                HashSet<String> set = new HashSet<>();
                differ.collectDiffs(differ.entry, entry, set);
                L delta = deltas.get(i);
                if (delta != null) {
                    delta.collectDiffs(differ.entry, entry, set);
                    // Fields the delta recorded at construction are added as well. Example: the
                    // differ reports name and the delta map holds name and size, so the result is
                    // {name, size}, since the set drops the duplicate.
                    set.addAll(delta.changes.keySet());
                }
                return set;
            }
        }
        return null;
    }
}
