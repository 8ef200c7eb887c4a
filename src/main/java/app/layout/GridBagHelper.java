/*
 * Builds GridBagConstraints from settings that persist between calls, in two styles. build lays
 * components out in rows, and endRow makes each next one take the rest of its row. nextConstraints
 * places components in numbered form columns. Insets are a mutable Margins that callers change
 * directly; commitInsets saves a copy and startRow restores it.
 */
package app.layout;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * Builds the GridBagConstraints of components laid out one after another. What is set (insets,
 * fill, anchor, weights, row ends) holds for every later build until it is set again.
 */
public class GridBagHelper {

    /** The insets of the next builds. */
    public final Margins insets = new Margins();

    /**
     * The insets each startRow restores; a clone, so later edits to insets leave it unchanged
     * until commitInsets runs again.
     */
    private Insets rowInsets = new Insets(0, 0, 0, 0);
    private int gridX = GridBagConstraints.RELATIVE;
    private boolean endRow;
    /**
     * The defaults match GridBagConstraints': no fill, centred, zero weights.
     */
    private int fill = GridBagConstraints.NONE;
    private int anchor = GridBagConstraints.CENTER;
    private double weightX;
    private double weightY;

    /**
     * Starts a row: the next components follow one another in it, with the insets last
     * committed.
     */
    public void startRow() {
        endRow = false;
        // Copies the values into the existing Margins rather than replacing it, because insets is
        // final and public and callers set its sides on that same object.
        setInsets(rowInsets);
    }

    /** Keeps the current insets as the ones each new row starts with. */
    public void commitInsets() {
        rowInsets = (Insets) insets.clone();
    }

    /** Each next component ends its row, so it takes a row of its own. */
    public void endRow() {
        endRow = true;
    }

    public void setGridX(int gridX) {
        this.gridX = gridX;
    }

    public void fillVertical() {
        fill = GridBagConstraints.VERTICAL;
    }

    public void fillBoth() {
        fill = GridBagConstraints.BOTH;
    }

    public void anchorWest() {
        anchor = GridBagConstraints.WEST;
    }

    public void resetAnchor() {
        anchor = GridBagConstraints.CENTER;
    }

    public void setWeightX(double weightX) {
        this.weightX = weightX;
    }

    public void setWeightY(double weightY) {
        this.weightY = weightY;
    }

    public GridBagConstraints build() {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = gridX;
        // REMAINDER makes the component the last of its row; otherwise it takes one cell.
        c.gridwidth = endRow ? GridBagConstraints.REMAINDER : 1;
        c.fill = fill;
        c.anchor = anchor;
        c.weightx = weightX;
        c.weighty = weightY;
        // A clone, so changing insets after the build leaves this constraints object alone.
        c.insets = (Insets) insets.clone();
        return c;
    }

    private void setInsets(Insets value) {
        insets.set(value.top, value.left, value.bottom, value.right);
    }

    /**
     * Starts at -1 so the first startColumn makes it column 0.
     */
    private int column = -1;
    private boolean columnStart;
    private boolean spanning;
    private int gridWidth = 1;
    private int gridHeight = 1;

    /**
     * Starts the next column of a form: its first component follows the one added before it in
     * that component's row, the others go down the column, each in its first free row.
     */
    public void startColumn() {
        column++;
        columnStart = true;
        // Starting a column ends any spanning set before it.
        spanning = false;
    }

    /** The constraints of the next component of the column. */
    public GridBagConstraints nextConstraints() {
        GridBagConstraints c = build();
        // Spanning components restart at column 0 with full width. Otherwise a column's first
        // component is RELATIVE and the rest use the column index; after two startColumn calls
        // that index is 1.
        c.gridx = spanning ? 0 : columnStart ? GridBagConstraints.RELATIVE : column;
        c.gridy = GridBagConstraints.RELATIVE;
        c.gridwidth = spanning ? GridBagConstraints.REMAINDER : gridWidth;
        c.gridheight = gridHeight;
        // Cleared so only the first component after startColumn is placed relative.
        columnStart = false;
        return c;
    }

    /** The next components span every column, each on a row of its own. */
    public void spanRemainder() {
        spanning = true;
    }

    public void setGridWidth(int gridWidth) {
        this.gridWidth = gridWidth;
    }

    public void setGridHeight(int gridHeight) {
        this.gridHeight = gridHeight;
    }

    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    public void fillHorizontal() {
        fill = GridBagConstraints.HORIZONTAL;
    }
}
