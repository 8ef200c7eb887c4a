/*
 * Builds a ComponentShape for every element it receives, taking the shape name from the JSON when
 * it is "cloud" or "database".
 */
package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.DiagramContext;

public class ComponentShapeFactory extends ElementConsumer {
    public ComponentShapeFactory(DiagramContext context) {
        super(context);
    }

    /**
     * A plain component shape gives no stereotype.
     */
    @Override
    public ElementBuilder createBuilder(DiagramContext context, JsonObject json) {
        return new ComponentShape(context, json, ElementBuilder.findMatchingShapeName(json, "cloud", "database"));
    }
}
