/*
 * Holds one captcha challenge in final package-private fields that the constructor fills once and
 * the rest of the package reads directly.
 */
package v.captcha;

/**
 * One challenge as the server sends it: the master image with its size, the thumb image (the
 * slide piece, the turning disc or the click banner) with its size and place, and the captcha key
 * that the answer is checked under.
 */
class Challenge {
    final String masterImage;
    final String thumbImage;
    final String captchaKey;
    final int masterWidth;
    final int masterHeight;
    /**
     * The thumb's placement over the master image, as the server gave it.
     */
    final int displayX;
    final int displayY;
    final int thumbWidth;
    final int thumbHeight;

    Challenge(String masterImage, String thumbImage, String captchaKey, int masterWidth,
              int masterHeight, int displayX, int displayY, int thumbWidth, int thumbHeight) {
        this.masterImage = masterImage;
        this.thumbImage = thumbImage;
        this.captchaKey = captchaKey;
        this.masterWidth = masterWidth;
        this.masterHeight = masterHeight;
        this.displayX = displayX;
        this.displayY = displayY;
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
    }
}
