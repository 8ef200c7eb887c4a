/*
 * Joins DiagramElement2 to the NestingContainer type and adds no state or methods of its own.
 */
package app.elements;

import app.diagram.DiagramElement2;
import app.model.NestingContainer;

/**
 * A layer of a layered diagram; its name tells the partition its shapes are laid out in.
 */
public class PartitionLayer extends DiagramElement2 implements NestingContainer {

    public PartitionLayer(String typeName) {
        super(typeName);
    }
}
