/*
 * Holds a fixed array of diagram models handed in at construction, and returns that same array
 * rather than a copy.
 */
package app.diagram;

/**
 * The diagrams of the project that share a group id; their names and nicknames are unique
 * among them.
 */
public class DiagramModelGroup {

    private final DiagramModel[] diagrams;

    public DiagramModelGroup(DiagramModel[] diagrams) {
        this.diagrams = diagrams;
    }

    public DiagramModel[] getDiagrams() {
        return diagrams;
    }
}
