/*
 * Keeps the action type of an action definition in the "actionType" model property.
 */
package app.account.validation;

/**
 * The definition of a work-item action of an enterprise architecture: its action type, which
 * names the tool the action opens; 0 while none is set.
 */
public class ActionDefinition extends ModelElement {

    public ActionDefinition(String modelType, String name) {
        super(modelType, name);
    }

    public int getActionType() {
        Object actionType = getModelProperty("actionType");
        // Unset gives 0; otherwise the value setActionType stored as an autoboxed int, so the
        // Integer cast holds.
        return actionType == null ? 0 : (Integer) actionType;
    }

    public void setActionType(int actionType) {
        setModelProperty("actionType", actionType);
    }
}
