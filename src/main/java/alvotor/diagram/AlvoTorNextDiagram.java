package alvotor.diagram;

/**
 * An {@link DiagramModel} using the 'AlvoTorNEXTDiagram' modelName
 */
public class AlvoTorNextDiagram extends DiagramModel {
    public AlvoTorNextDiagram() {
        // Unlike AlvoTorDiagram, this diagram takes its elements and relations from two
        // unrelated map classes.
        super("AlvoTorNEXTDiagram", new AlvoTorNextNames(), new AlvoTorNextNameMap());
    }
}
