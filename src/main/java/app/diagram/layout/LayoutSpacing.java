/*
 * Holds two mutable offsets for layout code: a primary one starting at 100 and a current one
 * starting at 110. Its methods move these offsets by fixed paddings. alignElements stretches
 * elements down to the current offset.
 */
package app.diagram.layout;

import diagram.nodes.DiagramLeaf;

/**
 * Manages element spacing and offsets for layout algorithms
 * Single Responsibility: Calculate and apply spacing constraints
 */
public class LayoutSpacing {

    private int primaryOffset = 100;
    private int currentOffset = 110;

    private static final int defaultExtent = 150;
    private static final int minimumExtent = 150;

    // Padding values
    private static final int paddingLarge = 70;
    private static final int paddingSmall = 30;
    private static final int defaultSpacing = 60;

    /**
     * Stretch elements down to the current offset, at least the minimum extent
     */
    public void alignElements(DiagramLeaf[] elements) {
        // Example: with the starting offset of 110 the floor of 150 wins, so an element at y 40
        // gets height 110.
        int offset = Math.max(currentOffset, minimumExtent);

        for (DiagramLeaf element : elements) {
            element.setHeight(offset - element.getY());
        }
    }

    public int getCurrentOffset() {
        return currentOffset;
    }

    public void increaseOffset() {
        currentOffset += 40;
    }

    /**
     * Returns the same value as getCurrentOffset.
     */
    public int getOffset() {
        return currentOffset;
    }

    public void setCurrentOffset(int offset) {
        currentOffset = offset;
    }

    public void resetOffset() {
        // Adds only the small padding, 30, to the current offset.
        advanceOffset(0);
    }

    public void advanceOffset(int amount) {
        currentOffset += amount + paddingSmall;
    }

    public int getPrimaryOffset() {
        return primaryOffset;
    }

    public int getDefaultExtent() {
        return defaultExtent;
    }

    public void growPrimaryOffset(int amount) {
        // Adds the amount plus 70, whereas advanceOffset adds the amount plus 30.
        primaryOffset += amount + paddingLarge;
    }

    public int getDefaultSpacing() {
        return defaultSpacing;
    }

    /**
     * Has the same effect as setCurrentOffsetPadded: offset plus 30.
     */
    public void setOffsetPadded(int offset) {
        currentOffset = offset + paddingSmall;
    }

    public void setCurrentOffsetPadded(int offset) {
        currentOffset = offset + paddingSmall;
    }

    public void shiftOffset(int amount) {
        currentOffset += amount;
    }
}
