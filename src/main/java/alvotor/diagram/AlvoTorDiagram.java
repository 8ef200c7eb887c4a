package alvotor.diagram;

/**
 * An {@link DiagramModel} using the 'AlvoTorDiagram' modelName
 */
public class AlvoTorDiagram extends DiagramModel {
    public AlvoTorDiagram() {
        // Relations use the legacy map, whose tags equal the standard ones.
        super("AlvoTorDiagram", new AlvoTorStandardNames(),new AlvoTorLegacyNames());
    }
}
