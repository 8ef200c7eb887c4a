package v.captcha;

import java.awt.Component;

/**
 * Verifies a human by showing a Swing CAPTCHA dialog (slide, rotate, or click).
 *
 * <pre>{@code
 * String token = CaptchaVerifier.showCaptcha(parent);
 * if (token != null) {
 *     // Success — proceed
 * } else {
 *     // Cancelled
 * }
 * }</pre>
 */
public final class CaptchaVerifier {
    private CaptchaVerifier() {}

    /**
     * Shows a CAPTCHA dialog.
     *
     * @param parent    parent component
     * @param serverUrl base URL for the challenge backend
     * @return the captcha key on success, or null if cancelled
     */
    public static String showCaptcha(Component parent, String serverUrl) {
        // The result is null unless a challenge was verified before the dialog closed.
        return CaptchaDialog.runDialog(parent, serverUrl);
    }

    /**
     * Shows a CAPTCHA dialog using the default endpoint.
     *
     * @param parent parent component
     * @return the captcha key on success, or null if cancelled
     */
    public static String showCaptcha(Component parent) {
        // Uses a fixed base URL, unless the setting captcha.url names another. ChallengeApi strips
        // one trailing slash from whatever URL it gets.
        return showCaptcha(parent, System.getProperty("captcha.url", "https://verify.example/backend/captcha"));
    }
}
