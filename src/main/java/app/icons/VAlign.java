/*
 * Gives the vertical slot fraction for a CompositeIcon; middle is 0.5, halfway down the spare
 * height.
 */
package app.icons;

/**
 * Where an icon sits down a CompositeIcon.
 */
public enum VAlign {
    middle(0.5F);

    final float position;

    VAlign(float position) {
        this.position = position;
    }
}
