/*
 * Builds the rotate challenge UI as a vertical stack of circle view, angle slider and status
 * label. It also holds the state both views share: the current challenge, the angle and the disc
 * sizes. loadChallenge sizes the views from the challenge, decodes both images and resets the
 * angle. Releasing the slider calls submit, which sends the rounded angle through RotateVerifyTask
 * off the event thread.
 */
package v.captcha;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * "Rotate to make an upright image" panel. The server sends a full
 * background image plus a smaller rotating image. The user drags a
 * horizontal angle slider; the rotating image turns live in
 * front of the background (crop a circle from the centre) so the
 * user can see when it is the proper way round. Release the slider
 * to verify.
 */
class RotatePanel extends JPanel {

    private static final int SLIDER_WIDTH = 280;
    private static final int SLIDER_HEIGHT = 44;
    private static final int KNOB_SIZE = 32;
    private static final int KNOB_HEIGHT = 32;
    private static final int TRACK_INSET = 4;

    final ChallengeApi client;
    final CaptchaCallback listener;
    final JLabel statusLabel;
    final CircleImageView imageView;
    private final AngleSlider slider;
    Challenge challenge;
    /**
     * Kept in step with the slider by AngleListener and read by CircleImageView when painting.
     */
    double angle = 0;
    int size = 220;
    int innerSize = 150;

    RotatePanel(ChallengeApi client, CaptchaCallback listener) {
        this.client = client;
        this.listener = listener;
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBackground(new Color(250, 250, 252));

        // Setting the preferred, maximum and minimum sizes to the same value stops BoxLayout from
        // stretching the view, so the circle stays round.
        imageView = new CircleImageView(this);
        imageView.setPreferredSize(new Dimension(size, size));
        imageView.setMaximumSize(new Dimension(size, size));
        imageView.setMinimumSize(new Dimension(size, size));
        imageView.setAlignmentX(Component.CENTER_ALIGNMENT);
        add(imageView);

        slider = new AngleSlider(this);
        slider.setPreferredSize(new Dimension(SLIDER_WIDTH, SLIDER_HEIGHT));
        slider.setMaximumSize(new Dimension(SLIDER_WIDTH, SLIDER_HEIGHT));
        slider.setMinimumSize(new Dimension(SLIDER_WIDTH, SLIDER_HEIGHT));
        slider.setAlignmentX(Component.CENTER_ALIGNMENT);
        slider.addPropertyChangeListener("angle", new AngleListener(this));
        add(Box.createVerticalStrut(8));
        add(slider);

        statusLabel = new JLabel(" ", SwingConstants.CENTER);
        statusLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
        statusLabel.setPreferredSize(new Dimension(SLIDER_WIDTH, 22));
        statusLabel.setFont(statusLabel.getFont().deriveFont(12f));
        add(statusLabel);
    }

    void loadChallenge(Challenge ch) {
        this.challenge = ch;
        // The outer disc uses the larger master side, so 300 × 200 gives 300. A zero or negative
        // result falls back to 220, and innerSize likewise falls back to 150.
        this.size = Math.max(ch.masterWidth, ch.masterHeight);
        if (this.size <= 0) this.size = 220;
        this.innerSize = ch.thumbWidth;
        if (this.innerSize <= 0) this.innerSize = 150;
        imageView.setPreferredSize(new Dimension(size, size));
        imageView.setMaximumSize(new Dimension(size, size));
        imageView.setMinimumSize(new Dimension(size, size));
        imageView.image = ImageDecoder.decodeImage(ch.masterImage);
        imageView.rotatingImage = ImageDecoder.decodeImage(ch.thumbImage);
        angle = 0;
        // setAngle(0) fires an angle change, so AngleListener also zeroes the shared angle and
        // repaints the view.
        slider.setAngle(0);
        statusLabel.setText("Drag the slider to rotate upright, release to submit");
        imageView.repaint();
    }

    final void submit() {
        // Nothing is sent before a challenge is loaded. Otherwise the angle is rounded to whole
        // degrees, so 89.6 is sent as 90.
        if (challenge == null) return;
        int ans = (int)Math.round(angle);
        statusLabel.setText("Verifying...");
        new RotateVerifyTask(this, ans).execute();
    }
}
