/*
 * Builds a class-like element of type "Actor" that has a business flag.
 */
package app.account.validation;

/**
 * The model element of an actor; a business actor when marked so.
 */
public class ModelActor extends ClassModel {

    public ModelActor(String name) {
        super("Actor", name);
    }

    public boolean isBusiness() {
        // False while unset, since only a stored TRUE counts.
        return Boolean.TRUE.equals(getModelProperty("business"));
    }

    public void setBusiness(boolean business) {
        setModelProperty("business", business);
    }
}
