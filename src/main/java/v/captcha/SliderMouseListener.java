/*
 * Drags the slider thumb. A press inside the 44-pixel thumb starts a drag, each move keeps the
 * thumb centred on the cursor, and a release after a drag submits through the owning panel.
 */
package v.captcha;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SliderMouseListener extends MouseAdapter {
    final SliderPanel slider;
    private boolean dragging;

    SliderMouseListener(SliderPanel slider) {
        this.slider = slider;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // Presses outside the thumb's horizontal span are ignored, so no drag and no submit
        // follow.
        if (e.getX() >= slider.thumbX && e.getX() <= slider.thumbX + 44) {
            dragging = true;
        }
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        if (!dragging) return;
        // Center the thumb on the mouse cursor
        slider.setThumbX(e.getX() - 22);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        if (!dragging) return;
        dragging = false;
        slider.owner.submit();
    }
}
