/*
 * Binds DeltaBase to Status. The constructor hands the status, its matching item and the scope to
 * the base class, and neither hook adds field changes or diff names.
 */
package app.galtafen;

import java.util.HashMap;
import java.util.HashSet;

import app.schema.Status;
import app.sync.DeltaBase;
import app.sync.FieldChange;
import app.sync.Scope;

public final class GaltaFenDelta extends DeltaBase<Status> {
    public GaltaFenDelta(Status status, Object item, Scope scope) {
        super(status, item, scope);
    }

    @Override
    protected void addChanges(Status status, Object item, Scope scope, HashMap<String, FieldChange> map) {
    }

    @Override
    protected void collectDiffs(Status left, Status right, HashSet<String> set) {
    }
}
