/*
 * Builds a model element of type "ActivityAction" with the given name.
 */
package app.account.validation;

/**
 * The model element of an action of an activity.
 */
public class ActivityActionModel extends ModelElement {

    public ActivityActionModel(String name) {
        super("ActivityAction", name);
    }
}
