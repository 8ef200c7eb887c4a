/*
 * Builds the slide challenge UI as a vertical stack of piece view, slider track and status label.
 * It shares width, height and the current challenge with PieceView. Thumb moves reach the piece
 * through a thumbX property listener. loadChallenge resizes both views from the challenge and
 * resets the piece to the left. submit sends the piece's X and the challenge's Y through
 * SlideVerifyTask.
 */
package v.captcha;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * "Slide the puzzle piece to fit the hole" panel. The server sends a
 * background image plus a separate small piece image; the piece is
 * drawn at the slider's X position and the challenge's target Y.
 */
class SlidePanel extends JPanel {

    private static final int TRACK_HEIGHT = 50;
    private static final int HOLE_HEIGHT = 44;
    private static final int HOLE_WIDTH = 44;

    final ChallengeApi client;
    final CaptchaCallback listener;
    final JLabel statusLabel;
    final PieceView imageView;
    private final SliderPanel slider;
    Challenge challenge;
    /**
     * PieceView uses these as its preferred size and as the area it fills and scales the
     * background image into.
     */
    int width = 300;
    int height = 220;

    SlidePanel(ChallengeApi client, CaptchaCallback listener) {
        this.client = client;
        this.listener = listener;
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setOpaque(true);
        setBackground(new Color(250, 250, 252));

        imageView = new PieceView(this);
        imageView.setPreferredSize(new Dimension(width, height));
        imageView.setMaximumSize(new Dimension(width, height));
        imageView.setMinimumSize(new Dimension(width, height));
        add(imageView);

        slider = new SliderPanel(this);
        slider.setPreferredSize(new Dimension(width, TRACK_HEIGHT));
        slider.setMaximumSize(new Dimension(width, TRACK_HEIGHT));
        slider.setMinimumSize(new Dimension(width, TRACK_HEIGHT));
        add(slider);

        statusLabel = new JLabel(" ", SwingConstants.CENTER);
        statusLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
        statusLabel.setPreferredSize(new Dimension(width, 22));
        statusLabel.setFont(statusLabel.getFont().deriveFont(12f));
        add(statusLabel);

        // Each thumbX change from the slider moves the piece through PositionListener and repaints
        // it.
        slider.addPropertyChangeListener("thumbX", new PositionListener(this));
    }

    void loadChallenge(Challenge ch) {
        this.challenge = ch;
        // A missing or non-positive master size falls back to 300 × 220, the same defaults the
        // constructor uses.
        this.width = ch.masterWidth > 0 ? ch.masterWidth : 300;
        this.height = ch.masterHeight > 0 ? ch.masterHeight : 220;

        imageView.setPreferredSize(new Dimension(width, height));
        imageView.setMaximumSize(new Dimension(width, height));
        imageView.setMinimumSize(new Dimension(width, height));
        imageView.image = ImageDecoder.decodeImage(ch.masterImage);
        imageView.pieceImage = ImageDecoder.decodeImage(ch.thumbImage);
        // Reset here directly, so the piece is drawn at the left edge even before any thumbX event
        // arrives.
        imageView.pieceX = 0; // start at 0

        // The slider track takes the new image width, so it matches the piece view above it.
        slider.setWidth(width);
        slider.setMaximumSize(new Dimension(width, TRACK_HEIGHT));
        slider.setMinimumSize(new Dimension(width, TRACK_HEIGHT));
        slider.setThumbX(0);
        statusLabel.setText("Drag the slider so the piece fits the hole");
        imageView.repaint();
    }

    final void submit() {
        if (challenge == null) return;
        // X is wherever the piece was left. Y is not chosen by the user: the challenge's own
        // displayY is sent back.
        int finalX = imageView.pieceX;
        int finalY = challenge.displayY;
        statusLabel.setText("Verifying...");
        new SlideVerifyTask(this, finalX, finalY).execute();
    }
}
