/*
 * A gateway element of model type "BPGateway" whose gateway type is another model element, stored
 * as the model property "gatewayType".
 */
package app.model;

import app.account.validation.ModelElement;

/**
 * The model element of a BPMN gateway; its gateway type (exclusive when none is set, parallel,
 * ...) is an element of its own.
 */
public class GatewayElement extends ModelElement {

    public GatewayElement(String name) {
        super("BPGateway", name);
    }

    public ModelElement getGatewayType() {
        // Reads the same key that setGatewayType writes and casts the stored value to
        // ModelElement.
        return (ModelElement) getModelProperty("gatewayType");
    }

    public void setGatewayType(ModelElement gatewayType) {
        setModelProperty("gatewayType", gatewayType);
    }
}
