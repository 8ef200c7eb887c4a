/*
 * Collects entries in bind order; getEntries hands out the live list itself, so later binds show
 * in it and changes made through it reach the binder.
 */
package app.sync;

import java.util.ArrayList;
import java.util.List;

import app.schema.Entity;

/**
 * Takes the entries a sync has brought in, in the order of the items.
 */
public class Binder {
    private final List<Entity> entries = new ArrayList<>();

    public void bind(Entity entry) {
        entries.add(entry);
    }

    public List<Entity> getEntries() {
        return entries;
    }
}
