package app.model;

import app.account.validation.ClassModel;
import app.account.validation.ModelElement;
import app.account.validation.ModelProperty;

/**
 * The model element of a SysML requirement: its id; its text is its documentation.
 */
public class RequirementElement extends ClassModel {

    public RequirementElement(String name) {
        super("Requirement", name);
    }

    public String getRequirementId() {
        return (String) getModelProperty("requirementId");
    }

    public void setRequirementId(String requirementId) {
        setModelProperty("requirementId", requirementId);
    }

    /** A requirement keeps its other fields as tagged values; the container is made on demand. */
    @Override
    public ModelProperty getModelPropertyByName(String property) {
        if (!"taggedValues".equals(property)) {
            return super.getModelPropertyByName(property);
        }
        ModelElement values = getModelPropertyAsCompositeMetaModelElement(property);
        if (values == null) {
            values = getModelRepository().create("TaggedValueContainer");
            setModelPropertyAsCompositeMetaModelElement(property, values);
        }
        return (ModelProperty) values;
    }
}
