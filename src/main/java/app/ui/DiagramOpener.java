/*
 * Asks the diagram's project to display the diagram through its diagram factory; the mode
 * character is never read.
 */
package app.ui;

import app.diagram.DiagramModel;

/**
 * Opens a diagram of the project in the workbench.
 */
public final class DiagramOpener {

    private DiagramOpener() {
    }

    /** The mode ('o' opens) is accepted for the callers' form. */
    public static void open(DiagramModel diagram, char mode) {
        diagram.getProject().getDiagramFactory().display(diagram);
    }
}
