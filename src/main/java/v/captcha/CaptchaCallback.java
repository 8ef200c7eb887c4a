/*
 * Lets a challenge panel report a passed check with its key, or ask for a new challenge.
 */
package v.captcha;

interface CaptchaCallback {
    void onToken(String token);

    void onRefresh();
}
