/*
 * Runs on the event thread after a passed check: it shows Verified, then closes the dialog, which
 * also closes its HTTP client.
 */
package v.captcha;

class VerifiedNotifier implements Runnable {
    final ChallengeCallback callback;

    VerifiedNotifier(ChallengeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dialog.statusLabel.setText("Verified");
        callback.dialog.closeDialog();
    }
}
