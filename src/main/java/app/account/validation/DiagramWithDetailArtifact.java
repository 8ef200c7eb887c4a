/*
 * Works like DiagramArtifact, but its definition must be a DiagramWithDetailDefinition, and it
 * keeps the diagram id in the same way under "diagramId".
 */
package app.account.validation;

/**
 * A work-item diagram of an enterprise architecture, with its detail: made from its definition, it
 * refers to the diagram of the project by the diagram's id.
 */
public class DiagramWithDetailArtifact extends ModelElement {

    public DiagramWithDetailArtifact(String modelType, String name) {
        super(modelType, name);
    }

    /** The definition, or null while none is set. */
    public DiagramWithDetailDefinition getDefinition() {
        // Cast to the detail definition type; only that type is accepted by setDefinition.
        return (DiagramWithDetailDefinition) getModelProperty("definition");
    }

    public void setDefinition(DiagramWithDetailDefinition definition) {
        setModelProperty("definition", definition);
    }

    /** The id of the diagram, or null while none is set. */
    public String getDiagramId() {
        // Null while unset; the id is kept as given, with no check on it.
        return (String) getModelProperty("diagramId");
    }

    public void setDiagramId(String diagramId) {
        setModelProperty("diagramId", diagramId);
    }
}
