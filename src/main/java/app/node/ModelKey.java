/*
 * Wraps a model-tree node's id as a lookup key.
 */
package app.node;

/**
 * The key a model-tree node is found by: its id.
 */
public class ModelKey {

    private final String id;

    public ModelKey(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
