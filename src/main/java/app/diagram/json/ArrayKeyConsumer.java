/*
 * Copies named arrays from a source JSON object into the owning import task's own JSON, one key
 * per accept call, so it can be handed to forEach over a list of key names.
 */
package app.diagram.json;

import com.google.gson.JsonObject;

import java.util.function.Consumer;

class ArrayKeyConsumer implements Consumer {
    final JsonObject json;
    final JsonImportTask owner;

    ArrayKeyConsumer(JsonImportTask owner, JsonObject object) {
        this.owner = owner;
        this.json = object;
    }

    public void addArray(String key) {
        owner.json.add(key, json.get(key).getAsJsonArray());
    }

    @Override
    public void accept(Object arg) {
        addArray((String) arg);
    }
}
