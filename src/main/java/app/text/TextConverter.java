/*
 * Escapes text for HTML and wraps it in a body, keeping its line breaks.
 */
package app.text;

/**
 * Turns plain text into the HTML content of a documentation.
 */
public final class TextConverter {
    private TextConverter() {
    }

    public static String convert(String text) {
        // The ampersand is replaced first; done later, it would escape again the entities just
        // added.
        String html = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>");
        return "<html><body>" + html + "</body></html>";
    }
}
