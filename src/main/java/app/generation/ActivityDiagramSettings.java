package app.generation;

/**
 * The settings of a diagram generation or import run.
 */
public class ActivityDiagramSettings {
}
