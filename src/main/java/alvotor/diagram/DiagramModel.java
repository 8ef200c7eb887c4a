package alvotor.diagram;

/**
 * A model of an AlvoTor Diagram (.alvotor XML)
 */
public class DiagramModel {
    /**
     * The expected modelName in the .alvotor XML.
     */
    public final String name;
    /**
     * The {@link ElementNameMap} for elements (i.e. diagram elements) of the model.
     */
    public final ElementNameMap elementNames;
    /**
     * The {@link ElementNameMap} for relations (i.e. connections) of the model.
     */
    public final ElementNameMap relationNames;

    /**
     * Protected, so only subclasses choose a name and map pair. Arguments are stored as given,
     * without null checks.
     */
    protected DiagramModel(String name, ElementNameMap elementNames, ElementNameMap relationNames) {
        this.name = name;
        this.elementNames = elementNames;
        this.relationNames = relationNames;
    }
}
