/*
 * Gives the width and height of a page's visible area as doubles, for callers that size content.
 */
package app.webapi;

/** The visible area of a web viewer's page; -1 where it is not known. */
public interface Viewport {

    double getViewportWidth();

    double getViewportHeight();
}
