/*
 * Holds statuses alongside incoming items and pairs each status with its item, differ and delta
 * for ListBase.
 */
package app.galtafen;

import com.vp.vpserver.shared.uexceler.GaltaFenDTO;

import java.util.List;

import app.schema.Status;
import app.sync.DifferBase;
import app.sync.ListBase;
import app.sync.Scope;

public final class GaltaFenList extends ListBase<Status, GaltaFenDiffer, GaltaFenDelta> {
    public GaltaFenList(Status[] statuses, List<Object> list, Scope scope) {
        super(statuses, list, scope);
    }

    @Override
    protected Object findMatching(List<Object> list, Status status, Scope scope) {
        // Returns the first GaltaFenDTO whose status id equals the status's id, skipping other
        // item types, and returns null when none matches. For example, a status with id 7 pairs
        // with the first DTO reporting 7.
        for (Object item : list) {
            if (item instanceof GaltaFenDTO) {
                GaltaFenDTO dto = (GaltaFenDTO) item;
                if (DifferBase.equal(new Integer(dto.getStatusId()), status.getId())) {
                    return dto;
                }
            }
        }
        return null;
    }

    @Override
    protected GaltaFenDiffer createDiffer(Status status, Object item) {
        return new GaltaFenDiffer(status);
    }

    @Override
    protected GaltaFenDelta createDelta(Status status, Object item, Scope scope) {
        return new GaltaFenDelta(status, item, scope);
    }
}
