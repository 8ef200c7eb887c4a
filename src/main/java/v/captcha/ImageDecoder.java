/*
 * Turns a base64 image string, with or without a data-URI prefix, into an Image; empty input or
 * any failure yields null.
 */
package v.captcha;

import java.awt.Image;
import java.io.ByteArrayInputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

final class ImageDecoder {
    private ImageDecoder() {}

    static Image decodeImage(String base64) {
        if (base64 == null || base64.isEmpty()) return null;
        try {
            String raw = base64;
            int comma = base64.indexOf(',');
            // For a data URI, only what follows its first comma is decoded.
            if (base64.startsWith("data:") && comma >= 0) {
                raw = base64.substring(comma + 1);
            }
            byte[] data = Base64.getDecoder().decode(raw);
            // ImageIO.read returns null for bytes in a format it cannot read.
            return ImageIO.read(new ByteArrayInputStream(data));
        } catch (Exception e) {
            return null;
        }
    }
}
