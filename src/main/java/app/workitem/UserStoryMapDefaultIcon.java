/*
 * Draws the user story map icon in grey through the protected parent constructor.
 */
package app.workitem;

import java.awt.Color;

/**
 * The user story map in grey, as the default icons are drawn.
 */
public class UserStoryMapDefaultIcon extends OpenUserStoryMapIcon {

    public UserStoryMapDefaultIcon() {
        super(Color.GRAY);
    }
}
