/*
 * Gives the horizontal slot fraction for a CompositeIcon; center is 0.5, halfway across the spare
 * width.
 */
package app.icons;

/**
 * Where an icon sits across a CompositeIcon.
 */
public enum HAlign {
    center(0.5F);

    final float position;

    HAlign(float position) {
        this.position = position;
    }
}
