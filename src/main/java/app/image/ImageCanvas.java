/*
 * Paints its ImageView's image centred in the component and shifted by a drag offset, either
 * fitted or at the view's zoom. Only the zoomed mode installs mouse handlers. A press records the
 * start point, each drag adds the movement to the offset, and Ctrl with the wheel asks the view to
 * zoom.
 */
package app.image;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.JComponent;

/**
 * Paints an ImageView's image centred: fitted (scaled down to the component), or at the view's
 * zoom, moved by dragging, Ctrl + the mouse wheel zooming.
 */
class ImageCanvas extends JComponent {

    final ImageView view;
    final boolean fit;
    private int offsetX;
    private int offsetY;
    private Point dragStart;

    ImageCanvas(ImageView view, boolean fit) {
        this.view = view;
        this.fit = fit;
        if (!fit) {
            MouseAdapter mouse = new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    // Records where the drag starts; mouseDragged measures from this point.
                    dragStart = e.getPoint();
                }

                @Override
                public void mouseDragged(MouseEvent e) {
                    // Adds the movement since the last event and then moves the start to the
                    // current point, so each step counts once; two 5-pixel drags to the right add
                    // 10 to offsetX.
                    offsetX += e.getX() - dragStart.x;
                    offsetY += e.getY() - dragStart.y;
                    dragStart = e.getPoint();
                    repaint();
                }

                @Override
                public void mouseWheelMoved(MouseWheelEvent e) {
                    if (e.isControlDown()) {
                        // A negative rotation zooms in; any other rotation, including zero, zooms
                        // out. Without Ctrl the wheel does nothing here.
                        if (e.getWheelRotation() < 0) {
                            view.zoomIn();
                        } else {
                            view.zoomOut();
                        }
                    }
                }
            };
            addMouseListener(mouse);
            addMouseMotionListener(mouse);
            addMouseWheelListener(mouse);
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        // Nothing is drawn while the view has no image.
        if (view.image == null) {
            return;
        }
        int w = view.image.getWidth();
        int h = view.image.getHeight();
        // Fitted mode never scales up, because the scale is capped at 1. A 400×200 image in a
        // 200×200 component gets min(0.5, 1) = 0.5 and is drawn 200×100.
        double scale = fit ? Math.min(1, Math.min((double) getWidth() / w, (double) getHeight() / h))
                : view.zoom;
        int sw = (int) Math.round(w * scale);
        int sh = (int) Math.round(h * scale);
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        // The offsets stay zero in fitted mode, since no mouse handlers change them there.
        g2.drawImage(view.image, (getWidth() - sw) / 2 + offsetX, (getHeight() - sh) / 2 + offsetY,
                sw, sh, null);
        g2.dispose();
    }
}
