/*
 * Orders diagram leaves by ascending x for BoundsAccumulator.addSides, which then takes the first
 * and last.
 */
package app.diagram.layout;

import java.util.Comparator;

import diagram.nodes.DiagramLeaf;

/**
 * Comparator for sorting elements by X position
 */
class XOrderComparator implements Comparator {

    final BoundsAccumulator accumulator;

    XOrderComparator(BoundsAccumulator accumulator) {
        this.accumulator = accumulator;
    }

    @Override
    public int compare(Object a, Object b) {
        DiagramLeaf el1 = (DiagramLeaf) a;
        DiagramLeaf el2 = (DiagramLeaf) b;
        // For x values 30 and 50 the result is -20, so the first sorts before the second.
        return el1.getX() - el2.getX();
    }
}
