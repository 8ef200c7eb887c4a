package v.captcha;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Answers a captcha challenge from its own images, through the panel's mouse as a user would:
 * the slide piece matched against the darkened hole, the disc turned until it matches the picture
 * around it, the banner's shapes found by their colours.
 */
public final class CaptchaSolver {

    private CaptchaSolver() {
    }

    /**
     * Waits for the open captcha dialog to show a challenge other than the one of the key given,
     * answers it (wrongly when asked) and returns its captcha key.
     */
    public static String answerOpenDialog(String previousKey, boolean right) throws Exception {
        for (int i = 0; i < 200; i++) {
            Object[] shown = new Object[2];
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows()) {
                    CaptchaDialog dialog = window.isShowing() ? find(window, CaptchaDialog.class) : null;
                    if (dialog != null && dialog.statusLabel.getText().startsWith("Complete")) {
                        for (JPanel panel : new JPanel[] {dialog.slidePanel, dialog.rotatePanel, dialog.clickPanel}) {
                            Challenge challenge = challenge(panel);
                            if (panel.isShowing() && challenge != null && !challenge.captchaKey.equals(previousKey)) {
                                shown[0] = panel;
                                shown[1] = challenge;
                            }
                        }
                    }
                }
            });
            if (shown[0] != null) {
                answer((JPanel) shown[0], (Challenge) shown[1], right);
                return ((Challenge) shown[1]).captchaKey;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no captcha challenge showed");
    }

    static Challenge challenge(JPanel panel) {
        return panel instanceof SlidePanel ? ((SlidePanel) panel).challenge
                : panel instanceof RotatePanel ? ((RotatePanel) panel).challenge : ((ChallengePanel) panel).challenge;
    }

    /** Answers the challenge the panel shows; a wrong answer is one 40 pixels or 90 degrees off, or clicks in reverse. */
    static void answer(JPanel panel, Challenge challenge, boolean right) throws Exception {
        if (panel instanceof SlidePanel) {
            int x = slideX(challenge) + (right ? 0 : 40);
            drag(find(panel, SliderPanel.class), 22, Math.min(x, challenge.masterWidth - 44) + 22);
        } else if (panel instanceof RotatePanel) {
            AngleSlider slider = find(panel, AngleSlider.class);
            drag(slider, 16, slider.angleToPixel(angle(challenge) + (right ? 0 : 90)) + 16);
        } else {
            ChallengePanel click = (ChallengePanel) panel;
            Point[] points = clicks(challenge);
            SwingUtilities.invokeAndWait(() -> {
                for (int i = 0; i < points.length; i++) {
                    Point p = points[right ? i : points.length - 1 - i];
                    click.imagePanel.dispatchEvent(new MouseEvent(click.imagePanel, MouseEvent.MOUSE_CLICKED,
                            System.currentTimeMillis(), 0, p.x, p.y, 1, false, MouseEvent.BUTTON1));
                }
                click.submitButton.doClick();
            });
        }
    }

    /** The left edge of the hole: where the master shows the piece at half its brightness. */
    static int slideX(Challenge challenge) {
        BufferedImage master = image(challenge.masterImage);
        BufferedImage piece = image(challenge.thumbImage);
        int best = 0;
        int bestCount = -1;
        for (int x = 0; x + piece.getWidth() <= master.getWidth(); x++) {
            int count = 0;
            for (int i = 0; i < piece.getWidth(); i++) {
                for (int j = 0; j < piece.getHeight(); j++) {
                    if ((master.getRGB(x + i, challenge.displayY + j) & 0xffffff)
                            == ((piece.getRGB(i, j) >> 1) & 0x7f7f7f)) {
                        count++;
                    }
                }
            }
            if (count > bestCount) {
                best = x;
                bestCount = count;
            }
        }
        return best;
    }

    /** The turn of the disc at which it best matches the master around the same centre. */
    static int angle(Challenge challenge) {
        BufferedImage master = image(challenge.masterImage);
        BufferedImage disc = image(challenge.thumbImage);
        int c = disc.getWidth() / 2;
        int best = 0;
        long bestDiff = Long.MAX_VALUE;
        for (int a = 0; a < 360; a++) {
            double cos = Math.cos(Math.toRadians(a));
            double sin = Math.sin(Math.toRadians(a));
            long diff = 0;
            for (int sx = -c + 15; sx < c - 15; sx += 3) {
                for (int sy = -c + 15; sy < c - 15; sy += 3) {
                    if (sx * sx + sy * sy > (c - 15) * (c - 15)) {
                        continue;
                    }
                    int tx = (int) Math.round(c + cos * sx + sin * sy);
                    int ty = (int) Math.round(c - sin * sx + cos * sy);
                    int m = master.getRGB(master.getWidth() / 2 + sx, master.getHeight() / 2 + sy);
                    int t = disc.getRGB(tx, ty);
                    for (int shift = 0; shift < 24; shift += 8) {
                        diff += Math.abs((m >> shift & 0xff) - (t >> shift & 0xff));
                    }
                }
            }
            if (diff < bestDiff) {
                best = a;
                bestDiff = diff;
            }
        }
        return best;
    }

    /** The centre of each banner shape's colour on the master, in the banner's order. */
    static Point[] clicks(Challenge challenge) {
        BufferedImage master = image(challenge.masterImage);
        BufferedImage banner = image(challenge.thumbImage);
        Point[] points = new Point[3];
        for (int i = 0; i < 3; i++) {
            int colour = banner.getRGB(25 + 50 * i, 25);
            long sx = 0;
            long sy = 0;
            int n = 0;
            for (int x = 0; x < master.getWidth(); x++) {
                for (int y = 0; y < master.getHeight(); y++) {
                    if (master.getRGB(x, y) == colour) {
                        sx += x;
                        sy += y;
                        n++;
                    }
                }
            }
            points[i] = new Point((int) (sx / n), (int) (sy / n));
        }
        return points;
    }

    private static void drag(Component slider, int from, int to) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            int[] ids = {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_DRAGGED, MouseEvent.MOUSE_RELEASED};
            for (int k = 0; k < ids.length; k++) {
                slider.dispatchEvent(new MouseEvent(slider, ids[k], System.currentTimeMillis(),
                        MouseEvent.BUTTON1_DOWN_MASK, k == 0 ? from : to, 20, 1, false, MouseEvent.BUTTON1));
            }
        });
    }

    private static BufferedImage image(String data) {
        return (BufferedImage) ImageDecoder.decodeImage(data);
    }

    static <T> T find(Container root, Class<T> type) {
        for (Component child : root.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
