/*
 * A checked exception carrying only a message, thrown by RendererResolver.resolve.
 */
package app.renderer;

/**
 * Thrown when a view's content has no renderer.
 */
public class RendererException extends Exception {

    public RendererException(String message) {
        super(message);
    }
}
