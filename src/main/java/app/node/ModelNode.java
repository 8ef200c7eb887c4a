/*
 * A stored node of the model tree: an id, a type name and a property map, all fixed at
 * construction.
 */
package app.node;

import java.util.Collections;
import java.util.Map;

/**
 * A node of the model tree: a model element, a diagram or a diagram element of the project in
 * its stored form. Its properties hold plain values; a property that refers to another model
 * element holds that element's id.
 */
public class ModelNode {

    private final String id;
    private final String type;
    /**
     * Kept as the map passed in, not copied, so later changes to that map show through
     * getProperty.
     */
    private final Map<String, Object> properties;

    public ModelNode(String id, String type, Map<String, Object> properties) {
        this.id = id;
        this.type = type;
        this.properties = properties;
    }

    public ModelNode(String id, String type) {
        // Collections.emptyMap holds nothing, so every getProperty call on such a node returns
        // null.
        this(id, type, Collections.emptyMap());
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    /** The value of the property, or null when the node has none. */
    public Object getProperty(String name) {
        return properties.get(name);
    }
}
