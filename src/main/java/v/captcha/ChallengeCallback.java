/*
 * Connects the panels' outcome reports to the dialog. A key is stored and the dialog is closed
 * later on the event thread; a refresh starts a new random challenge at once.
 */
package v.captcha;

import javax.swing.SwingUtilities;

class ChallengeCallback implements CaptchaCallback {
    final CaptchaDialog dialog;

    ChallengeCallback(CaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onToken(String token) {
        // Stored before the close is scheduled, so runDialog finds the key once the dialog ends.
        dialog.token = token;
        SwingUtilities.invokeLater(new VerifiedNotifier(this));
    }

    @Override
    public void onRefresh() {
        dialog.loadChallenge();
    }
}
