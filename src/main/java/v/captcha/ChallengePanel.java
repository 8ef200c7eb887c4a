/*
 * Runs the click-in-order challenge: the banner thumbnail shows which shapes to pick, the user
 * clicks them on the main image, and Submit sends the click trail for checking. clicks is shared
 * with ClickListener, which appends to it, and with ImagePanel, which draws the numbered markers.
 * ClickVerifyWorker reads challenge and reports through callback. setChallenge resets this state
 * for each new challenge.
 */
package v.captcha;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

class ChallengePanel extends JPanel {
    final ChallengeApi api;
    final CaptchaCallback callback;
    final JLabel hintLabel;
    final JButton submitButton;

    /**
     * Size of the main image area. ImagePanel.getPreferredSize reads these, and setChallenge
     * replaces them with the server's dimensions.
     */
    int width = 300;
    int height = 220;

    private final JLabel imageLabel;
    final ImagePanel imagePanel;

    Challenge challenge;
    /**
     * Click points in ImagePanel coordinates, kept in click order.
     */
    final List<Point> clicks = new ArrayList<>();

    ChallengePanel(ChallengeApi api, CaptchaCallback callback) {
        this.api = api;
        this.callback = callback;
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBackground(new Color(250, 250, 252));

        JPanel headerBox = new JPanel();
        headerBox.setLayout(new BoxLayout(headerBox, BoxLayout.Y_AXIS));
        headerBox.setOpaque(false);
        headerBox.setAlignmentX(Component.CENTER_ALIGNMENT);
        JLabel instruction = new JLabel("Click the shapes from the banner below, in order");
        instruction.setFont(instruction.getFont().deriveFont(12f));
        instruction.setForeground(new Color(60, 80, 110));
        instruction.setAlignmentX(Component.CENTER_ALIGNMENT);
        headerBox.add(instruction);
        headerBox.add(Box.createVerticalStrut(4));

        imageLabel = new JLabel();
        imageLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
        imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        headerBox.add(imageLabel);
        add(headerBox);

        add(Box.createVerticalStrut(4));

        imagePanel = new ImagePanel(this);
        // Preferred, maximum and minimum are set to one size so BoxLayout neither stretches nor
        // squeezes the image area.
        imagePanel.setPreferredSize(new Dimension(width, height));
        imagePanel.setMaximumSize(new Dimension(width, height));
        imagePanel.setMinimumSize(new Dimension(width, height));
        imagePanel.addMouseListener(new ClickListener(this));
        imagePanel.setAlignmentX(Component.CENTER_ALIGNMENT);
        add(imagePanel);

        hintLabel = new JLabel(" ");
        hintLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
        hintLabel.setHorizontalAlignment(SwingConstants.CENTER);
        hintLabel.setFont(hintLabel.getFont().deriveFont(12f));
        hintLabel.setMaximumSize(new Dimension(width, 22));
        hintLabel.setPreferredSize(new Dimension(width, 22));
        add(hintLabel);

        submitButton = new JButton("Submit");
        // Stays disabled until the first click, so the button never submits an empty trail.
        submitButton.setEnabled(false);
        submitButton.setAlignmentX(Component.CENTER_ALIGNMENT);
        submitButton.setMaximumSize(new Dimension(120, 32));
        submitButton.setPreferredSize(new Dimension(120, 32));
        submitButton.addActionListener(new SubmitListener(this));
        add(submitButton);
    }

    void setChallenge(Challenge challenge) {
        this.challenge = challenge;
        // Zero or negative sizes from the server fall back to 300 by 220.
        this.width = challenge.masterWidth > 0 ? challenge.masterWidth : 300;
        this.height = challenge.masterHeight > 0 ? challenge.masterHeight : 220;
        imagePanel.setPreferredSize(new Dimension(width, height));
        imagePanel.setMaximumSize(new Dimension(width, height));
        imagePanel.setMinimumSize(new Dimension(width, height));
        imagePanel.image = ImageDecoder.decodeImage(challenge.masterImage);
        java.awt.Image thumbImg = ImageDecoder.decodeImage(challenge.thumbImage);
        // When the thumbnail fails to decode, the previous icon is left in place.
        if (thumbImg != null) {
            imageLabel.setIcon(new ImageIcon(thumbImg));
        }
        // Old clicks are cleared so the new challenge starts with an empty trail and no markers.
        clicks.clear();
        hintLabel.setText("Click shapes from the banner above, in order, then Submit");
        submitButton.setEnabled(false);
        imagePanel.repaint();
    }

    final void submit() {
        // Without a loaded challenge or at least one click, there is nothing to send.
        if (challenge == null || clicks.isEmpty()) return;
        StringBuilder trail = new StringBuilder();
        // Joins the points into a flat x,y,x,y list; clicks at (10,20) then (35,60) give
        // "10,20,35,60".
        for (int i = 0; i < clicks.size(); i++) {
            if (i > 0) trail.append(",");
            Point p = clicks.get(i);
            trail.append(p.x).append(",").append(p.y);
        }
        hintLabel.setText("Verifying...");
        // Disabled while the check runs; only a later click on the image re-enables it.
        submitButton.setEnabled(false);
        new ClickVerifyWorker(this, trail).execute();
    }
}
