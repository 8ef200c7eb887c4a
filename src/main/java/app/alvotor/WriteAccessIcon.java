/*
 * Sets only the end flag, so only the right chevron is drawn.
 */
package app.alvotor;

/**
 * An access relationship that is written: the access line with an arrowhead at the written end.
 */
public class WriteAccessIcon extends AccessIcon {

    public WriteAccessIcon() {
        super(false, true);
    }
}
