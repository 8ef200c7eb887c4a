/*
 * A one-method callback; DiagramExporter passes it translated progress and failure texts.
 */
package app.ai.diagram;

/**
 * Receives the status messages of a diagram generation as it goes.
 */
public interface StatusCallback {
    void onStatus(String status);
}
