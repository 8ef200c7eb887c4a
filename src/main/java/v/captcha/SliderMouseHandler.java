/*
 * Turns presses, drags and releases on the angle slider into angle updates, and submits the
 * challenge when a drag ends.
 */
package v.captcha;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SliderMouseHandler extends MouseAdapter {
    private final AngleSlider slider;
    SliderMouseHandler(AngleSlider slider) { this.slider = slider; }
    public void mousePressed(MouseEvent ev) {
        int px = slider.angleToPixel(slider.angle);
        if (ev.getX() >= px && ev.getX() <= px + 32) {
            slider.dragging = true;
        } else {
            // A press off the knob moves the knob so its centre lies under the pointer. For
            // example, x 140 gives 124 px, which is 180°.
            slider.setAngle(slider.pixelToAngle(ev.getX() - 16));
            slider.dragging = true;
        }
    }
    public void mouseDragged(MouseEvent ev) {
        if (!slider.dragging) return;
        slider.setAngle(slider.pixelToAngle(ev.getX() - 16));
    }
    public void mouseReleased(MouseEvent ev) {
        if (!slider.dragging) return;
        slider.dragging = false;
        slider.panel.submit();
    }
}
