/*
 * Sends a slide answer to the server off the event thread. The outcome is then reported on the
 * event thread by updating the status label and notifying the panel's listener.
 */
package v.captcha;

import javax.swing.SwingWorker;

class SlideVerifyTask extends SwingWorker<Boolean, Void> {
    private final SlidePanel panel;
    private final int xPosition;
    private final int yPosition;
    SlideVerifyTask(SlidePanel panel, int finalX, int finalY) {
        this.panel = panel;
        this.xPosition = finalX;
        this.yPosition = finalY;
    }

    @Override
    protected Boolean doInBackground() throws Exception {
        // The answer is sent as "x,y", so x 137 and y 58 become 137,58.
        return panel.client.checkChallenge("slide-default", panel.challenge.captchaKey, xPosition + "," + yPosition);
    }
    @Override
    protected void done() {
        try {
            boolean ok = get();
            panel.statusLabel.setText(ok ? "Verified" : "Try again - new challenge");
            // A pass hands the captcha key on as the token. A fail asks the listener for a new
            // challenge.
            if (ok) panel.listener.onToken(panel.challenge.captchaKey);
            else panel.listener.onRefresh();
        } catch (Exception e) {
            // get() wraps a failure from checkChallenge in an ExecutionException, whose message is
            // shown here.
            panel.statusLabel.setText("Error: " + e.getMessage());
        }
    }
}
