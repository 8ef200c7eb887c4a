package alvotor.diagram;

/**
 * An {@link DiagramModel} using the 'AlvoTorDiagram' modelName
 */
public class AlvoTorDiagram extends DiagramModel {
    public AlvoTorDiagram() {
        // Elements and relations use the standard tags (AlvoTorLegacyNames, a copy of them, is
        // not built).
        super("AlvoTorDiagram", new AlvoTorStandardNames(),new AlvoTorStandardNames());
    }
}
