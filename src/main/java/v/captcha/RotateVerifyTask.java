package v.captcha;

import javax.swing.SwingWorker;

class RotateVerifyTask extends SwingWorker<Boolean, Void> {
    private final RotatePanel panel;
    RotateVerifyTask(RotatePanel panel, int finalAngle) {
        this.panel = panel;
        this.angle = finalAngle;
    }
    private final int angle;
    @Override
    protected Boolean doInBackground() throws Exception {
        // Runs off the event thread. The answer is the whole-degree angle as a string.
        return panel.client.checkChallenge("rotate-default", panel.challenge.captchaKey, Integer.toString(angle));
    }
    @Override
    protected void done() {
        try {
            // done() runs on the event thread. A failure in doInBackground comes back here
            // wrapped, and only the label changes.
            boolean ok = get();
            panel.statusLabel.setText(ok ? "Verified" : "Try again - new challenge");
            // A pass hands the captcha key on as the token. A fail asks the listener for a new
            // challenge.
            if (ok) panel.listener.onToken(panel.challenge.captchaKey);
            else panel.listener.onRefresh();
        } catch (Exception e) {
            panel.statusLabel.setText("Error: " + e.getMessage());
        }
    }
}
