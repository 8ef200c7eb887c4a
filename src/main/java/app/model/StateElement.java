/*
 * A state element of model type "State2" whose entry, do and exit activities are model properties
 * under the keys "entry", "do" and "exit". Each getter reads the key its setter writes and casts
 * the stored value to ActivityElement.
 */
package app.model;

import app.account.validation.ModelElement;
import app.account.validation.ParentElement;

/**
 * The model element of a state: the activities it runs on entry, while in it and on exit; its
 * sub-states are its children.
 */
public class StateElement extends ModelElement implements ParentElement {

    public StateElement(String name) {
        super("State2", name);
    }

    public ActivityElement getEntryActivity() {
        return (ActivityElement) getModelProperty("entry");
    }

    public void setEntryActivity(ActivityElement activity) {
        // The activity is stored through the model properties, unlike a transition's effect, which
        // TransitionElement keeps in a field.
        setModelProperty("entry", activity);
    }

    public ActivityElement getDoActivity() {
        return (ActivityElement) getModelProperty("do");
    }

    public void setDoActivity(ActivityElement activity) {
        setModelProperty("do", activity);
    }

    public ActivityElement getExitActivity() {
        return (ActivityElement) getModelProperty("exit");
    }

    public void setExitActivity(ActivityElement activity) {
        setModelProperty("exit", activity);
    }
}
