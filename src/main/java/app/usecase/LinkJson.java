/*
 * Holds the ids of a link's two ends, filled from JSON through the fields; an id absent from the
 * JSON stays null.
 */
package app.usecase;

/**
 * A link of use case diagram JSON: the ids of its source and target.
 */
public class LinkJson {
    private String source;
    private String target;

    public String getSource() {
        return source;
    }

    public String getTarget() {
        return target;
    }
}
