/*
 * Models a reference to a master view. The target diagram element's id is stored as a property,
 * and it is resolved by scanning every diagram of a given factory.
 */
package app.account.validation;

import app.diagram.DiagramFactory;
import app.diagram.DiagramModel;
import app.model.DiagramElement;

/**
 * A reference of a business workflow to a master view: a diagram element of the project that
 * shows how the referenced element looks, found by the diagram element's id.
 */
public class ModelViewReference extends ModelElement {

    public ModelViewReference(String modelType, String name) {
        super(modelType, name);
    }

    public void setMasterViewId(String masterViewId) {
        setModelProperty("_masterViewId", masterViewId);
    }

    /** The master view among the diagrams of the factory, or null when there is none. */
    public DiagramElement getMasterModelViewDiagramElement(DiagramFactory diagramFactory) {
        Object masterViewId = getModelProperty("_masterViewId");
        // Diagrams and their elements are searched in the factory's order, and the first id match
        // wins. With no id set, nothing equals null, so the result is null.
        for (DiagramModel diagram : diagramFactory.getDiagrams()) {
            for (DiagramElement element : diagram.getElements()) {
                if (element.getId().equals(masterViewId)) {
                    return element;
                }
            }
        }
        return null;
    }
}
