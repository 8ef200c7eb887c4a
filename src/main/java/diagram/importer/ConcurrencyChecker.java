/*
 * Serves as a forEach consumer over a state's JSON children. It sets hasConcurrent for each
 * concurrent child and hasPlain for every other child. The flags are only ever set to true and
 * never cleared, so after the loop they show whether each kind of child occurred at least once.
 */
package diagram.importer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

class ConcurrencyChecker implements Consumer {
    final AtomicBoolean hasConcurrent;
    final AtomicBoolean hasPlain;
    final StateTranslator owner;

    ConcurrencyChecker(StateTranslator owner, AtomicBoolean hasConcurrent, AtomicBoolean hasPlain) {
        this.owner = owner;
        this.hasConcurrent = hasConcurrent;
        this.hasPlain = hasPlain;
    }

    public void check(JsonElement el) {
        JsonObject childJson = el.getAsJsonObject();
        if(StateTranslator.isConcurrent(childJson))
            this.hasConcurrent.set(true);
        else
            this.hasPlain.set(true);
    }

    @Override
    public void accept(Object t) {
        check((JsonElement)t);
    }
}
