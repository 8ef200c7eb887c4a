/*
 * Holds an image and its zoom, which the ImageCanvas components it creates read directly. Zoom
 * steps multiply or divide by 1.25. They repaint only the canvas cached by getComponent, which is
 * created on first request.
 */
package app.image;

import java.awt.Component;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

/**
 * An image shown in a component: fitted to the component, or at a zoom the user changes, moved
 * by dragging.
 */
public class ImageView {

    private static final double STEP = 1.25;

    final BufferedImage image;
    double zoom = 1;
    private ImageCanvas component;

    public ImageView(BufferedImage image) {
        this.image = image;
    }

    /** A component showing the image: fitted to its size, or at the view's zoom. */
    public JComponent createComponent(boolean fit) {
        return new ImageCanvas(this, fit);
    }

    /** The component that shows the image at the view's zoom. */
    public Component getComponent() {
        if (component == null) {
            component = new ImageCanvas(this, false);
        }
        return component;
    }

    public void zoomIn() {
        // Two zoomIn steps from 1 give 1.5625. No upper or lower limit is applied.
        setZoom(zoom * STEP);
    }

    public void zoomOut() {
        setZoom(zoom / STEP);
    }

    public void resetZoom() {
        setZoom(1);
    }

    private void setZoom(double zoom) {
        this.zoom = zoom;
        if (component != null) {
            component.repaint();
        }
    }
}
