package alvotor.diagram;

/**
 * An {@link DiagramModel} using the 'AlvoTorNEXTDiagram' modelName
 */
public class AlvoTorNextDiagram extends DiagramModel {
    public AlvoTorNextDiagram() {
        // Elements and relations take their tags from two map classes that give the same tags.
        super("AlvoTorNEXTDiagram", new AlvoTorNextNames(), new AlvoTorNextNameMap());
    }
}
