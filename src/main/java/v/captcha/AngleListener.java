/*
 * Copies each angle the slider fires into the rotate panel's shared angle and repaints the circle
 * so it turns live.
 */
package v.captcha;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class AngleListener implements PropertyChangeListener {
    private final RotatePanel panel;
    AngleListener(RotatePanel panel) { this.panel = panel; }
    public void propertyChange(PropertyChangeEvent ev) {
        panel.angle = ((Number) ev.getNewValue()).doubleValue();
        panel.imageView.repaint();
    }
}
