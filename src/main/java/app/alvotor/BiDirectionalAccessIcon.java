/*
 * Sets both arrowhead flags of AccessIcon, so both chevrons are drawn.
 */
package app.alvotor;

/**
 * An access relationship both ways: the access line with arrowheads at both ends.
 */
public class BiDirectionalAccessIcon extends AccessIcon {

    public BiDirectionalAccessIcon() {
        super(true, true);
    }
}
