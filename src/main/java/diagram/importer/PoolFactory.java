/*
 * Groups consecutive participant columns into pool shapes by lane name. It remembers the last pool
 * handed out and keeps one model holder per name, so separate pool shapes with the same name share
 * one PoolModel. Calls must come in left-to-right column order, because each one is compared only
 * with the last pool.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import diagram.model.PoolModel;
import diagram.asm.DiagramContext;

public class PoolFactory {
    private final AtomicReference<PoolShape> lastPool = new AtomicReference<>(null);
    private final Map<String, AtomicReference<PoolModel>> poolsByName = new HashMap<>();
    private int poolCounter = -1;

    public PoolShape getOrCreatePool(DiagramContext context, String laneName, double left) {
        // An empty or missing name resets the last pool, so the next named column always starts a
        // new pool shape.
        if (laneName == null || laneName.length() == 0) {
            lastPool.set(null);
            return null;
        }
        PoolShape lastEntry = lastPool.get();
        // a new pool shape starts when the name changes or there is a gap after the previous one
        if (lastEntry == null || !lastEntry.displayName.equals(laneName) || lastEntry.extent + 2 < left) {
            AtomicReference<PoolModel> holder = poolsByName.get(laneName);
            if (holder == null) {
                holder = new AtomicReference<>(null);
                poolsByName.put(laneName, holder);
            }
            // The counter starts at -1, giving "_pool-h-0", "_pool-h-1" and so on.
            String uid = "_pool-h-" + (++poolCounter);
            JsonObject json = new JsonObject();
            json.addProperty("display", laneName);
            lastEntry = new PoolShape(context, json, uid, laneName, holder, left);
            context.addElement(lastEntry);
            lastPool.set(lastEntry);
        }
        return lastEntry;
    }
}
