/*
 * A requirement is a ClassModel of model type "Requirement" whose id, text, HTML text, kind,
 * verify method, risk and status are each stored as model properties under their own key. Its
 * tagged values live in a "TaggedValueContainer" element that getModelPropertyByName makes the
 * first time it is asked for and returns from then on.
 */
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
            // Every property other than "taggedValues" is looked up exactly as the superclass does
            // it.
            return super.getModelPropertyByName(property);
        }
        ModelElement values = getModelPropertyAsCompositeMetaModelElement(property);
        // On the first request no container exists yet, so one is made through the model
        // repository and stored as a composite property; later requests find and return that same
        // container.
        if (values == null) {
            values = getModelRepository().create("TaggedValueContainer");
            setModelPropertyAsCompositeMetaModelElement(property, values);
        }
        // The container element is handed back as the property itself.
        return (ModelProperty) values;
    }

    public void setText(String text) {
        setModelProperty("text", text);
    }

    public void setHtmlText(String htmlText) {
        setModelProperty("htmlText", htmlText);
    }

    public void setKind(String kind) {
        setModelProperty("kind", kind);
    }

    public void setVerifyMethod(String verifyMethod) {
        setModelProperty("verifyMethod", verifyMethod);
    }

    public void setRisk(String risk) {
        setModelProperty("risk", risk);
    }

    public void setStatus(String status) {
        setModelProperty("status", status);
    }
}
