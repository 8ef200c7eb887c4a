/*
 * Imports GaltaFenDTO items into a model's Status table. A DTO is matched to an existing status by
 * status id. A changed status has its fields copied from the DTO and is written back to the table,
 * while a new one is built from the DTO and appended with the next order number. Colors arrive as
 * strings and go through ValueBase.parseColor both before comparing and before storing.
 */
package app.galtafen;

import com.vp.vpserver.shared.uexceler.GaltaFenDTO;

import java.util.ArrayList;
import java.util.List;

import app.schema.Entity;
import app.schema.ModelContext;
import app.schema.Offsets;
import app.schema.Status;
import app.schema.StatusTable;
import app.sync.Binder;
import app.sync.DifferBase;
import app.sync.ImportContext;
import app.sync.ListBase;
import app.sync.ListSpecBase;
import app.sync.SyncerBase;
import app.sync.TreeSpecBase;
import app.sync.ValueBase;

/**
 * Maps GaltaFenDTO items onto the Status entries of a model. The typed protected methods hold the
 * logic; the Entity/Object overrides below only cast and delegate.
 */
public final class GaltaFenSyncer extends SyncerBase {
    @Override
    protected Class<? extends TreeSpecBase<Status, GaltaFenDiffer, GaltaFenDelta, GaltaFenList>> getTreeSpecClass() {
        return GaltaFenTreeSpec.class;
    }

    @Override
    protected Class<? extends ListSpecBase<Status, GaltaFenDiffer, GaltaFenDelta>> getListSpecClass() {
        return GaltaFenListSpec.class;
    }

    /**
     * The whole table as an array, which is the candidate set for matching.
     */
    protected Status[] getAllStatuses(ModelContext ctx) {
        return ctx.getStatuses().toArray();
    }

    protected GaltaFenList createStatusList(Status[] statuses, List<GaltaFenDTO> list, ImportContext context) {
        // The items are copied into a new ArrayList, so later changes to the list held by
        // GaltaFenList do not show in the caller's list, and the reverse.
        return new GaltaFenList(statuses, new ArrayList<>(list), context);
    }

    protected Status findStatus(ModelContext ctx, GaltaFenDTO dto) {
        // Matches on status id, not on table key.
        return ctx.getStatuses().findByStatusId(Integer.valueOf(dto.getStatusId()));
    }

    protected Integer resolveStatusId(GaltaFenDTO dto, ValueBase ref, ImportContext context) {
        // The resolver is keyed by the same string as GaltaFenFinder.CODE_202.
        return context.getIdResolver().resolve("202_D_USS", Integer.valueOf(dto.getStatusId()), ref, context);
    }

    protected Status createStatus(ModelContext ctx, Integer key, GaltaFenDTO dto, Integer id, ImportContext context) {
        StatusTable table = ctx.getStatuses();
        // New statuses go to the end. With 3 statuses already in the table the order is 3 +
        // Offsets.BASE, and each add raises the next order by one.
        int order = table.size() + Offsets.BASE;
        Status status = new Status(Integer.valueOf(dto.getStatusId()), key, dto.getName(), dto.getDescription(), ValueBase.parseColor(dto.getBgColor()), ValueBase.parseColor(dto.getFgColor()), dto.isAllConfirmationCompleted(), dto.isReadOnlyExceptConfirmation(), dto.isReadOnly(), order);
        table.add(status);
        return status;
    }

    protected boolean isStatusChanged(Status status, GaltaFenDTO dto) {
        // The non-short-circuit | runs all seven comparisons every time, the same fields
        // GaltaFenDiffer checks, and the result is true if any one differs. Parsing the colors
        // first compares against exactly the values updateStatus would store.
        return false | !DifferBase.equal(status.getName(), dto.getName()) | !DifferBase.equal(status.getDescription(), dto.getDescription()) | !DifferBase.equal(status.getBgColor(), ValueBase.parseColor(dto.getBgColor())) | !DifferBase.equal(status.getFgColor(), ValueBase.parseColor(dto.getFgColor())) | !DifferBase.equal(Boolean.valueOf(status.isAllConfirmationCompleted()), Boolean.valueOf(dto.isAllConfirmationCompleted())) | !DifferBase.equal(Boolean.valueOf(status.isReadOnlyExceptConfirmation()), Boolean.valueOf(dto.isReadOnlyExceptConfirmation())) | !DifferBase.equal(Boolean.valueOf(status.isReadOnly()), Boolean.valueOf(dto.isReadOnly()));
    }

    protected void updateStatus(ModelContext ctx, Status status, GaltaFenDTO dto, Integer key, ImportContext context) {
        status.setName(dto.getName());
        status.setDescription(dto.getDescription());
        status.setBgColor(ValueBase.parseColor(dto.getBgColor()));
        status.setFgColor(ValueBase.parseColor(dto.getFgColor()));
        status.setAllConfirmationCompleted(dto.isAllConfirmationCompleted());
        status.setReadOnlyExceptConfirmation(dto.isReadOnlyExceptConfirmation());
        status.setReadOnly(dto.isReadOnly());
        // A null key keeps the status's current key, and only the fields are overwritten.
        if (key != null) {
            status.setKey(key.intValue());
        }
        // Called after all setters, so the table receives the fully updated status.
        ctx.getStatuses().update(status);
    }

    protected boolean hasSameId(ModelContext ctx, Status status, GaltaFenDTO dto) {
        // Same rule as findStatus: the status id is compared with the DTO's status id.
        return DifferBase.equal(status.getId(), Integer.valueOf(dto.getStatusId()));
    }

    protected void applyStatusTo(ModelContext ctx, Status status, Binder binder) {
        status.applyTo(ctx, binder);
    }

    @Override
    protected boolean isSelfKeyed() {
        return true;
    }

    protected boolean shouldSkipStatus(GaltaFenDTO dto, Status status, ValueBase ref, ImportContext context, Binder binder) {
        // This hook never filters out an item.
        return false;
    }

    @Override
    protected boolean shouldSkip(Object item, Entity entry, ValueBase ref, ImportContext context, Binder binder) {
        // The casts assume every item is a GaltaFenDTO and every entry a Status. Any other type
        // throws ClassCastException here and in the overrides below.
        return shouldSkipStatus((GaltaFenDTO) item, (Status) entry, ref, context, binder);
    }

    @Override
    protected void applyEntry(ModelContext ctx, Entity entry, Binder binder) {
        applyStatusTo(ctx, (Status) entry, binder);
    }

    @Override
    protected boolean matchesEntry(ModelContext ctx, Entity entry, Object item) {
        return hasSameId(ctx, (Status) entry, (GaltaFenDTO) item);
    }

    @Override
    protected void updateEntry(ModelContext ctx, Entity entry, Object item, Integer key, ImportContext context) {
        updateStatus(ctx, (Status) entry, (GaltaFenDTO) item, key, context);
    }

    @Override
    protected boolean isEntryChanged(Entity entry, Object item) {
        return isStatusChanged((Status) entry, (GaltaFenDTO) item);
    }

    @Override
    protected Entity createEntry(ModelContext ctx, Integer key, Object item, Integer id, ImportContext context) {
        return createStatus(ctx, key, (GaltaFenDTO) item, id, context);
    }

    @Override
    protected Integer resolveEntryId(Object item, ValueBase ref, ImportContext context) {
        return resolveStatusId((GaltaFenDTO) item, ref, context);
    }

    @Override
    protected Entity findEntry(ModelContext ctx, Object item) {
        return findStatus(ctx, (GaltaFenDTO) item);
    }

    @Override
    protected ListBase createEntryList(Entity[] entries, List list, ImportContext context) {
        // The raw List is passed on unchecked, so its elements are treated as GaltaFenDTO. The
        // array's runtime type must be Status[], as getAllStatuses returns, or the array cast
        // fails.
        return createStatusList((Status[]) entries, list, context);
    }

    @Override
    protected Entity[] getAllEntries(ModelContext ctx) {
        return getAllStatuses(ctx);
    }
}
