/*
 * Sets both model and graphic type to "Component" and hands the shape name to SimpleElement as the
 * stereotype.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.DiagramContext;

/**
 * A component, with the shape it is drawn as (cloud, database) as its stereotype.
 */
public class ComponentShape extends SimpleElement {
    public ComponentShape(DiagramContext context, JsonObject json, String shapeName) {
        super(context, json, "Component", "Component", shapeName);
    }
}
