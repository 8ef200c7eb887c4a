/*
 * Moves the puzzle piece with the slider by copying thumbX into pieceX and repainting.
 */
package v.captcha;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PositionListener implements PropertyChangeListener {
    private final SlidePanel panel;
    PositionListener(SlidePanel panel) { this.panel = panel; }
    public void propertyChange(PropertyChangeEvent ev) {
        try {
            // A null or non-Integer value is caught here and pieceX keeps its old value.
            panel.imageView.pieceX = (Integer) ev.getNewValue();
        } catch (Exception e) { /* ignore */ }
        panel.imageView.repaint();
    }
}
