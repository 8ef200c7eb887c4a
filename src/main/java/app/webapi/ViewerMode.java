/*
 * Lists the two ways a web viewer can present its page.
 */
package app.webapi;

/** How a web viewer shows its page. */
public enum ViewerMode {
    Viewer, ProcessClient
}
