/*
 * Joins DiagramElement2 to the NestingContainer type, like a layer, and adds no state or methods
 * of its own.
 */
package app.elements;

import app.diagram.DiagramElement2;
import app.model.NestingContainer;

/**
 * A sublayer inside a layer of a layered diagram; its name, when it tells a partition, overrides
 * the layer's.
 */
public class PartitionSublayer extends DiagramElement2 implements NestingContainer {

    public PartitionSublayer(String typeName) {
        super(typeName);
    }
}
