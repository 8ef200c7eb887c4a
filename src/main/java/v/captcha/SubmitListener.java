/*
 * Forwards Submit button presses to ChallengePanel.submit, which ignores them when there is no
 * challenge or no click.
 */
package v.captcha;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SubmitListener implements ActionListener {
    final ChallengePanel panel;

    SubmitListener(ChallengePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.submit();
    }
}
