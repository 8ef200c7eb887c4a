/*
 * Draws the task list icon in grey through the protected parent constructor.
 */
package app.workitem;

import java.awt.Color;

/**
 * The task list in grey, as the default icons are drawn.
 */
public class TasifierDefaultIcon extends OpenTasifierIcon {

    public TasifierDefaultIcon() {
        super(Color.GRAY);
    }
}
