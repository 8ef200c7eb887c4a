/*
 * A ModelElement whose constructor is passed the fixed string "Activity" and the given name.
 */
package app.model;

import app.account.validation.ModelElement;

/**
 * The model element of an activity a state or transition runs: its name says what it does.
 */
public class ActivityElement extends ModelElement {

    public ActivityElement(String name) {
        super("Activity", name);
    }
}
