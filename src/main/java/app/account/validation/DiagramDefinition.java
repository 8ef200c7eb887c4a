/*
 * Keeps a diagram definition's diagram type as a string in the "diagramType" model property.
 */
package app.account.validation;

/**
 * The definition of a work-item diagram of an enterprise architecture: the type of the
 * diagram it makes.
 */
public class DiagramDefinition extends ModelElement {

    public DiagramDefinition(String modelType, String name) {
        super(modelType, name);
    }

    /** The diagram type, or null while none is set. */
    public String getDiagramType() {
        // The cast matches the String that setDiagramType stores.
        return (String) getModelProperty("diagramType");
    }

    public void setDiagramType(String diagramType) {
        setModelProperty("diagramType", diagramType);
    }
}
