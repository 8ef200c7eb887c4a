/*
 * Records each mouse click on the image area as the next point of the trail. It then enables
 * Submit and repaints so the new numbered marker appears.
 */
package v.captcha;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickListener extends MouseAdapter {
    final ChallengePanel panel;

    ClickListener(ChallengePanel panel) {
        this.panel = panel;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        panel.clicks.add(e.getPoint());
        panel.submitButton.setEnabled(true);
        panel.imagePanel.repaint();
    }
}
