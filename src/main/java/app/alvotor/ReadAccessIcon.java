/*
 * Sets only the start flag, so only the left chevron is drawn.
 */
package app.alvotor;

/**
 * An access relationship that is read: the access line with an arrowhead at the reading end.
 */
public class ReadAccessIcon extends AccessIcon {

    public ReadAccessIcon() {
        super(true, false);
    }
}
