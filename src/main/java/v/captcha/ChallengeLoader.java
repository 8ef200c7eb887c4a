/*
 * Fetches one challenge of a given type off the event thread. In done, it loads the challenge into
 * the matching panel, updates the status text and resizes the dialog content to fit. A failed
 * fetch only changes the status text.
 */
package v.captcha;

import java.awt.Dimension;

import javax.swing.SwingWorker;

class ChallengeLoader extends SwingWorker<Challenge, Void> {
    final ChallengeType type;
    final CaptchaDialog dialog;

    ChallengeLoader(CaptchaDialog dialog, ChallengeType type) {
        this.dialog = dialog;
        this.type = type;
    }

    protected Challenge fetchChallenge() throws Exception {
        return dialog.api.fetchChallenge(type.typeId);
    }

    @Override
    protected void done() {
        try {
            // get rethrows a failure from doInBackground, which sends control to the catch below.
            Challenge ch = get();
            switch (type) {
                case SLIDE:
                    dialog.slidePanel.loadChallenge(ch);
                    break;
                case ROTATE:
                    dialog.rotatePanel.loadChallenge(ch);
                    break;
                case CLICK:
                    dialog.clickPanel.setChallenge(ch);
                    break;
            }
            dialog.statusLabel.setText("Complete the " + type.label + " challenge");
            Dimension cardPref;
            // The default branch lets cardPref be definitely assigned; the three enum cases
            // already cover every type.
            switch (type) {
                case SLIDE:
                    cardPref = dialog.slidePanel.getPreferredSize();
                    break;
                case ROTATE:
                    cardPref = dialog.rotatePanel.getPreferredSize();
                    break;
                case CLICK:
                    cardPref = dialog.clickPanel.getPreferredSize();
                    break;
                default:
                    cardPref = new Dimension(0, 0);
            }
            Dimension labelPref = dialog.statusLabel.getPreferredSize();
            // Width is the largest of the content's current preferred width, the card and the
            // label. Because contentPane's preferred size is set below, the width never shrinks
            // across refreshes.
            int contentW = Math.max(dialog.contentPane.getPreferredSize().width,
                    Math.max(cardPref.width, labelPref.width));
            // Height is recomputed each time as card plus label plus 16, which matches the status
            // bar's 6 + 6 border and 4-pixel strut. For example, a 300-high card and a 16-high
            // label give 332.
            int contentH = cardPref.height + labelPref.height + 16;
            dialog.contentPane.setPreferredSize(new Dimension(contentW, contentH));
            dialog.refreshLayout();
        } catch (Exception e) {
            dialog.statusLabel.setText("Failed to load challenge: " + e.getMessage());
        }
    }

    @Override
    protected Challenge doInBackground() throws Exception {
        return fetchChallenge();
    }
}
