/*
 * Snapshots a Graphics' transform and clip at construction and puts both back in restore, which
 * can be called any number of times.
 */
package app.swing;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;

/**
 * The transform and clip of a Graphics, kept to be put back by restore().
 */
public class GraphicsState {

    private final Graphics g;
    private final AffineTransform transform;
    private final Shape clip;

    public GraphicsState(Graphics g) {
        this.g = g;
        // A plain Graphics has no transform, so null here makes restore skip it and put back only
        // the clip.
        this.transform = g instanceof Graphics2D ? ((Graphics2D) g).getTransform() : null;
        this.clip = g.getClip();
    }

    public void restore() {
        if (transform != null) {
            ((Graphics2D) g).setTransform(transform);
        }
        g.setClip(clip);
    }
}
