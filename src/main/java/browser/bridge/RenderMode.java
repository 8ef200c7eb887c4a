/*
 * Lists three rendering modes, Normal, Preview and Render, as a package-private enum.
 */
package browser.bridge;

enum RenderMode {
    Normal, Preview, Render
}
