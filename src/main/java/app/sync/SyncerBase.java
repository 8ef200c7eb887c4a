/*
 * Runs one import pass: subclasses decide how items are found, skipped, created, updated and
 * bound, and sync calls those hooks in a fixed order for each item. The snapshot list is built
 * before anything changes, so callers can compare old and new entries afterwards.
 */
package app.sync;

import java.util.List;

import app.schema.Entity;
import app.schema.ModelContext;

/**
 * Brings a list of items from the team server into the entries of a store: an item's entry is
 * found and updated when it differs, or created when there is none, and then handed to the
 * binder.
 */
public abstract class SyncerBase {
    protected abstract Class<? extends TreeSpecBase<?, ?, ?, ?>> getTreeSpecClass();

    protected abstract Class<? extends ListSpecBase<?, ?, ?>> getListSpecClass();

    /** Whether the store keys new entries itself, rather than by the item's resolved id. */
    protected abstract boolean isSelfKeyed();

    protected abstract boolean shouldSkip(Object item, Entity entry, ValueBase ref, ImportContext context, Binder binder);

    protected abstract void applyEntry(ModelContext ctx, Entity entry, Binder binder);

    protected abstract boolean matchesEntry(ModelContext ctx, Entity entry, Object item);

    protected abstract void updateEntry(ModelContext ctx, Entity entry, Object item, Integer key, ImportContext context);

    protected abstract boolean isEntryChanged(Entity entry, Object item);

    protected abstract Entity createEntry(ModelContext ctx, Integer key, Object item, Integer id, ImportContext context);

    protected abstract Integer resolveEntryId(Object item, ValueBase ref, ImportContext context);

    protected abstract Entity findEntry(ModelContext ctx, Object item);

    protected abstract ListBase createEntryList(Entity[] entries, List list, ImportContext context);

    protected abstract Entity[] getAllEntries(ModelContext ctx);

    /**
     * Syncs the items in their order and gives the entries as they were before, paired with the
     * items. The items are top-level, so no value refers to an owner (ref is null).
     */
    public ListBase sync(ModelContext ctx, List<?> items, ImportContext context, Binder binder) {
        // Built first, from all entries, so it holds the store as it was before any item is
        // created or updated here.
        ListBase before = createEntryList(getAllEntries(ctx), items, context);
        for (Object item : items) {
            Entity entry = findEntry(ctx, item);
            // A skipped item is neither created, updated nor passed to applyEntry; entry may be
            // null at this point.
            if (shouldSkip(item, entry, null, context, binder)) {
                continue;
            }
            Integer id = resolveEntryId(item, null, context);
            // Self-keyed stores get a null key and choose their own; the resolved id is still
            // passed separately to createEntry.
            Integer key = isSelfKeyed() ? null : id;
            if (entry == null) {
                entry = createEntry(ctx, key, item, id, context);
            } else if (matchesEntry(ctx, entry, item) && isEntryChanged(entry, item)) {
                updateEntry(ctx, entry, item, key, context);
            }
            // Runs for every item that was not skipped, whether its entry is new, updated or
            // untouched. Example: items A (new) and B (same as stored) both reach the binder, and
            // only A goes through createEntry.
            applyEntry(ctx, entry, binder);
        }
        return before;
    }
}
