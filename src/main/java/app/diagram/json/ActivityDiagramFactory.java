package app.diagram.json;

/**
 * The diagram factory handed with a diagram to a JSON import or export.
 */
public class ActivityDiagramFactory {
}
