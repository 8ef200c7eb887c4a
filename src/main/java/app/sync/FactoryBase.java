/*
 * Wraps one entry into a sync list; subclasses supply the wrapping and the loading. With reload
 * off, the entry given at construction is used; with it on, the entry is loaded again from the
 * store by its key.
 */
package app.sync;

import app.schema.Entity;
import app.schema.ModelContext;

/**
 * Makes the sync list of one entry: of the entry as given, or, when reloaded, of the entry as the
 * store holds it now.
 */
public abstract class FactoryBase {
    private final Entity entry;
    private final boolean reload;

    protected FactoryBase(Entity entry) {
        this(entry, false);
    }

    protected FactoryBase(Entity entry, boolean reload) {
        this.entry = entry;
        this.reload = reload;
    }

    protected abstract Class<? extends TreeSpecBase<?, ?, ?, ?>> getTreeSpecClass();

    protected abstract Class<? extends ListSpecBase<?, ?, ?>> getListSpecClass();

    protected abstract ListBase wrapEntry(Entity entry, Scope scope);

    protected abstract Entity[] newEntryArray(int size);

    protected abstract Entity loadEntry(ModelContext ctx, Locator locator);

    public ListBase createList(ModelContext ctx, Scope scope) {
        // A reload builds an IdLocator from the held entry's key, so that entry then serves only
        // as the source of the key.
        return wrapEntry(reload ? loadEntry(ctx, new IdLocator(entry.getKey())) : entry, scope);
    }
}
