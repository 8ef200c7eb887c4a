package alvotor.diagram;

/**
 * Empty marker class for the 'AlvoTorDiagram' model.
 */
class DiagramPlaceholder {
}
