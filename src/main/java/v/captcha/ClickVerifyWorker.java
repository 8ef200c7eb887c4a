/*
 * Checks a click trail against the backend off the event thread. In done, it passes the challenge
 * key on as the token on success, or asks for a new challenge on failure. A failed request only
 * shows the error and leaves the clicks and challenge in place.
 */
package v.captcha;

import javax.swing.SwingWorker;

class ClickVerifyWorker extends SwingWorker<Boolean, Void> {
    final StringBuilder clickTrail;
    final ChallengePanel panel;

    ClickVerifyWorker(ChallengePanel panel, StringBuilder clickTrail) {
        this.panel = panel;
        this.clickTrail = clickTrail;
    }

    @Override
    protected Boolean doInBackground() throws Exception {
        // Uses the same id as ChallengeType.CLICK and reads panel.challenge when the background
        // work runs.
        return panel.api.checkChallenge("click-shape-default", panel.challenge.captchaKey, clickTrail.toString());
    }

    @Override
    protected void done() {
        try {
            boolean ok = get();
            panel.hintLabel.setText(ok ? "Verified" : "Try again - new challenge");
            if (ok) {
                panel.callback.onToken(panel.challenge.captchaKey);
            } else {
                panel.callback.onRefresh();
            }
        } catch (Exception e) {
            panel.hintLabel.setText("Error: " + e.getMessage());
        }
        panel.imagePanel.repaint();
    }
}
