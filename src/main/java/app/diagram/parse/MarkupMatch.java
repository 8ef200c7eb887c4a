/*
 * Result of one markup test: inner text, and whether markers matched.
 */
package app.diagram.parse;

class MarkupMatch {
    public final String text;
    public final boolean matched;

    public MarkupMatch(String text, boolean matched) {
        this.text = text;
        this.matched = matched;
    }
}
