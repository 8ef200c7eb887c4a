package app.model;

import app.account.validation.ModelElement;

/**
 * The model element of a requirement: its id, its text (plain and as HTML), its kind, how it is
 * verified, its risk and its status.
 */
public class RequirementElement extends ModelElement {

    public RequirementElement(String name) {
        super("Requirement", name);
    }

    public void setRequirementId(String requirementId) {
        setModelProperty("requirementId", requirementId);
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
