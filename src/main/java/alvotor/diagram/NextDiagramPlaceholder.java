package alvotor.diagram;

/**
 * Empty marker class for the 'AlvoTorNEXTDiagram' model.
 */
class NextDiagramPlaceholder {
}
