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

    private Insets rowInsets = new Insets(0, 0, 0, 0);
    private int gridX = GridBagConstraints.RELATIVE;
    private boolean endRow;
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
        c.gridwidth = endRow ? GridBagConstraints.REMAINDER : 1;
        c.fill = fill;
        c.anchor = anchor;
        c.weightx = weightX;
        c.weighty = weightY;
        c.insets = (Insets) insets.clone();
        return c;
    }

    private void setInsets(Insets value) {
        insets.set(value.top, value.left, value.bottom, value.right);
    }
}
