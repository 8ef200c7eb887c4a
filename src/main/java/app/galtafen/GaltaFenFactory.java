/*
 * Supplies the Status-specific pieces that FactoryBase needs: the spec classes, loading a status
 * by locator, typed arrays, and wrapping a status into a GaltaFenList. The Entity overrides at the
 * end only cast and forward to these typed methods.
 */
package app.galtafen;

import java.util.ArrayList;

import app.schema.Entity;
import app.schema.ModelContext;
import app.schema.Status;
import app.sync.FactoryBase;
import app.sync.IdLocator;
import app.sync.ListBase;
import app.sync.ListSpecBase;
import app.sync.Locator;
import app.sync.Scope;
import app.sync.TreeSpecBase;

public final class GaltaFenFactory extends FactoryBase {
    public GaltaFenFactory(Status status) {
        super(status);
    }

    public GaltaFenFactory(Status status, boolean flag) {
        super(status, flag);
    }

    @Override
    protected Class<? extends TreeSpecBase<Status, GaltaFenDiffer, GaltaFenDelta, GaltaFenList>> getTreeSpecClass() {
        return GaltaFenTreeSpec.class;
    }

    @Override
    protected Class<? extends ListSpecBase<Status, GaltaFenDiffer, GaltaFenDelta>> getListSpecClass() {
        return GaltaFenListSpec.class;
    }

    /**
     * The locator must be an IdLocator because it is cast without a check. Its id is looked up as
     * a table key, not as a status id.
     */
    protected Status loadStatus(ModelContext ctx, Locator locator) {
        return ctx.getStatuses().findByKey(((IdLocator) locator).getId());
    }

    protected Status[] newStatusArray(int size) {
        return new Status[size];
    }

    protected GaltaFenList wrapStatus(Status status, Scope scope) {
        // A null status yields an empty list rather than null, so callers always get a list. A
        // found status becomes a one-element array, and each list starts with no items to match.
        if (status != null) {
            return new GaltaFenList(new Status[]{status}, new ArrayList<>(), scope);
        }
        return new GaltaFenList(new Status[0], new ArrayList<>(), scope);
    }

    @Override
    protected ListBase wrapEntry(Entity entry, Scope scope) {
        return wrapStatus((Status) entry, scope);
    }

    @Override
    protected Entity[] newEntryArray(int size) {
        return newStatusArray(size);
    }

    @Override
    protected Entity loadEntry(ModelContext ctx, Locator locator) {
        return loadStatus(ctx, locator);
    }
}
