/*
 * Looks up a Status across two model contexts by trying up to three routes in turn, and returns
 * the first hit or null. The CODE_ constants take no part in that lookup.
 */
package app.galtafen;

import app.schema.ModelContext;
import app.schema.Status;
import app.sync.IdLookup;
import app.sync.ValueBase;

public abstract class GaltaFenFinder extends ValueBase {
    public static final String CODE_200 = "200_C_USS";
    public static final String CODE_201 = "201_CD_USS";
    public static final String CODE_202 = "202_D_USS";
    public static final String CODE_203 = "203_U_USS";
    public static final String CODE_204 = "204_L_USS";
    public static final String CODE_205 = "205_U_USS";
    public static final String CODE_206 = "206_L_USS";

    // Tries the status id first, then the id of the status found by key, then the resolved key.
    public static Status findStatusByIds(Integer key, Integer statusId, ModelContext keyContext, ModelContext idContext, IdLookup resolver) {
        // A status id goes straight to idContext, and a miss falls through to the next route
        // instead of returning.
        if (statusId != null) {
            Status status = idContext.getStatuses().findByStatusId(statusId);
            if (status != null) {
                return status;
            }
        }
        if (key != null) {
            // The key is looked up in keyContext, and only that hit's id is carried into
            // idContext, so a key from one context reaches the matching status in the other
            // through the shared id.
            Status status = keyContext.getStatuses().findByKey(key);
            if (status != null) {
                Integer id = status.getId();
                if (id != null) {
                    Status found = idContext.getStatuses().findByStatusId(id);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        // This is reached after every earlier miss, even when key is null, so the resolver is then
        // called with null. A resolved value is used as a table key in idContext.
        Integer resolved = resolver.resolve(GaltaFenFinder.class, key);
        if (resolved != null) {
            Status status = idContext.getStatuses().findByKey(resolved);
            if (status != null) {
                return status;
            }
        }
        return null;
    }
}
