/*
 * A ConnectorModel of model type "Transition2" that adds a guard and an effect, both kept in
 * fields rather than model properties; its ends are the plain ModelElement ends of ConnectorModel.
 */
package app.model;

import app.account.validation.ConstraintElement;

/**
 * The model element of a transition between states; its name is its trigger, then its guard
 * and the activity it runs (its effect).
 */
public class TransitionElement extends ConnectorModel {

    /**
     * Guard and effect are both null until set, and setting null clears them.
     */
    private ConstraintElement guard;
    private ActivityElement effect;

    public TransitionElement(String name) {
        super("Transition2", name);
    }

    public ConstraintElement getGuard() {
        return guard;
    }

    public void setGuard(ConstraintElement guard) {
        this.guard = guard;
    }

    public ActivityElement getEffect() {
        return effect;
    }

    public void setEffect(ActivityElement effect) {
        this.effect = effect;
    }
}
