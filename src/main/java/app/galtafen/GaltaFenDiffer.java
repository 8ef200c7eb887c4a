/*
 * Compares two Status objects field by field and records, as Status name constants, which of seven
 * fields differ. The three boolean flags are boxed so that the same DifferBase equal check serves
 * every field.
 */
package app.galtafen;

import java.util.HashSet;

import app.schema.Status;
import app.sync.DifferBase;

public final class GaltaFenDiffer extends DifferBase<Status> {
    public GaltaFenDiffer(Status status) {
        super(status);
    }

    @Override
    protected void collectDiffs(Status left, Status right, HashSet<String> set) {
        // Example: names "Open" and "Closed" with all other fields equal leave only Status.NAME in
        // the set. A HashSet keeps no order, so callers must not rely on the order of names.
        if (!equal(left.getName(), right.getName())) {
            set.add(Status.NAME);
        }
        if (!equal(left.getDescription(), right.getDescription())) {
            set.add(Status.DESCRIPTION);
        }
        if (!equal(left.getBgColor(), right.getBgColor())) {
            set.add(Status.BG_COLOR);
        }
        if (!equal(left.getFgColor(), right.getFgColor())) {
            set.add(Status.FG_COLOR);
        }
        if (!equal(Boolean.valueOf(left.isAllConfirmationCompleted()), Boolean.valueOf(right.isAllConfirmationCompleted()))) {
            set.add(Status.ALL_CONFIRMATION_COMPLETED);
        }
        if (!equal(Boolean.valueOf(left.isReadOnlyExceptConfirmation()), Boolean.valueOf(right.isReadOnlyExceptConfirmation()))) {
            set.add(Status.READ_ONLY_EXCEPT_CONFIRMATION);
        }
        if (!equal(Boolean.valueOf(left.isReadOnly()), Boolean.valueOf(right.isReadOnly()))) {
            set.add(Status.READ_ONLY);
        }
    }
}
