/*
 * Shows one randomly chosen challenge type inside a dialog and hands back the key of a passed
 * check. runDialog builds the content, starts the first background fetch and shows the host. The
 * panels report through a ChallengeCallback, which either stores the key in token and closes the
 * dialog or picks a fresh challenge after a failure. ChallengeLoader fills the chosen panel and
 * resizes the content once a fetch ends.
 */
package v.captcha;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.concurrent.ThreadLocalRandom;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import app.dialog.DialogBase;
import app.dialog.DialogHost;
import app.i18n.Localizer;

class CaptchaDialog extends DialogBase {
    private static final long serialVersionUID = 1L;

    /**
     * Root panel returned by createContent; ChallengeLoader resets its preferred size after each
     * fetch.
     */
    JComponent contentPane;

    ChallengeApi api;
    private CardLayout cardLayout;
    private JPanel cardPanel;
    SlidePanel slidePanel;
    RotatePanel rotatePanel;
    ChallengePanel clickPanel;
    JLabel statusLabel;
    /**
     * Set only by ChallengeCallback.onToken. It stays null when the dialog ends without a passed
     * check, and runDialog then returns null.
     */
    String token;

    public static String runDialog(Component parent, String serverUrl) {
        DialogHost host = DialogHost.create(parent, true);
        CaptchaDialog dlg = new CaptchaDialog(parent, serverUrl);
        host.setContent(dlg);
        host.setTitle(Localizer.translate("Captcha Verification"));
        host.setMinimumSize(new Dimension(360, 340));
        dlg.refreshLayout();
        host.setMode(2);
        // loadChallenge needs cardLayout, cardPanel and statusLabel, which only createContent
        // sets. The fetch starts before showDialog, so the first challenge loads while the dialog
        // appears.
        dlg.loadChallenge();
        host.showDialog();
        // Read after showDialog returns, so it holds whatever key was stored while the dialog was
        // up.
        return dlg.getToken();
    }

    private CaptchaDialog(Component parent, String serverUrl) {
        // serverUrl travels in the parameter array and is read back as params[0] in init, where
        // the ChallengeApi is built.
        super(null, null, DEFAULT_TYPE, new Object[]{serverUrl});
        // Hides the stock buttons; after a passed check, VerifiedNotifier closes the dialog
        // instead.
        okButton().setVisible(false);
        cancelButton().setVisible(false);
    }

    @Override
    protected void init(Object[] params) {
        super.init(params);
        String serverUrl = (String) params[0];
        api = new ChallengeApi(serverUrl);
    }

    public Component createContent() {
        JPanel root = new JPanel(new BorderLayout(0, 0));
        cardLayout = new CardLayout();
        cardPanel = new JPanel(cardLayout);
        // One callback is shared by all three panels, so any of them can store the key or request
        // a new challenge.
        CaptchaCallback callback = new ChallengeCallback(this);
        slidePanel = new SlidePanel(api, callback);
        rotatePanel = new RotatePanel(api, callback);
        clickPanel = new ChallengePanel(api, callback);
        // Cards are keyed by enum name, so loadChallenge can show one with type.name().
        cardPanel.add(slidePanel, ChallengeType.SLIDE.name());
        cardPanel.add(rotatePanel, ChallengeType.ROTATE.name());
        cardPanel.add(clickPanel, ChallengeType.CLICK.name());
        root.add(cardPanel, BorderLayout.CENTER);
        JPanel statusBar = new JPanel();
        statusBar.setLayout(new BoxLayout(statusBar, BoxLayout.Y_AXIS));
        statusBar.setBorder(BorderFactory.createEmptyBorder(6, 12, 6, 12));
        statusLabel = new JLabel("Loading challenge...", SwingConstants.CENTER);
        statusLabel.setFont(statusLabel.getFont().deriveFont(12f));
        statusLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
        statusBar.add(statusLabel);
        statusBar.add(Box.createVerticalStrut(4));
        root.add(statusBar, BorderLayout.SOUTH);
        contentPane = root;
        return root;
    }

    final void loadChallenge() {
        // Picks each of the three types with equal chance. A refresh after a failed check draws
        // again, so the type may change.
        ChallengeType type = ChallengeType.values()[
                ThreadLocalRandom.current().nextInt(ChallengeType.values().length)];
        cardLayout.show(cardPanel, type.name());
        statusLabel.setText("Fetching " + type.label + " challenge...");
        // The fetch runs on a worker thread; the panel is filled later in ChallengeLoader.done on
        // the event thread.
        new ChallengeLoader(this, type).execute();
    }

    String getToken() {
        return token;
    }

    @Override
    public void closeDialog() {
        // Shuts the HTTP client first; no fetch or check through api works after this.
        api.close();
        super.closeDialog();
    }

    @Override
    protected void onShow() {
        super.onShow();
        super.fitToContent();
    }

    /**
     * Always 0 whatever the outcome; callers learn the result from the token instead.
     */
    protected int getResultCode() {
        return 0;
    }
}
