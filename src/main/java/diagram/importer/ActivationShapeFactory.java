/*
 * Hands every JSON element it receives to a new AssociationEnds builder; UseCaseDiagram registers
 * it under "Association".
 */
package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.DiagramContext;

/**
 * Builds associations whose navigability and aggregation come from their end decorations.
 */
public class ActivationShapeFactory extends ElementConsumer {
    public ActivationShapeFactory(DiagramContext context) {
        super(context);
    }

    @Override
    public ElementBuilder createBuilder(DiagramContext context, JsonObject json) {
        return new AssociationEnds(context, json);
    }
}
