/*
 * Models a use case as a class-like element typed "UseCase"; the business flag is a stored
 * property and reads false when never set.
 */
package app.account.validation;

/**
 * The model element of a use case; a business use case when marked so.
 */
public class ModelUseCase extends ClassModel {

    public ModelUseCase(String name) {
        super("UseCase", name);
    }

    public boolean isBusiness() {
        return Boolean.TRUE.equals(getModelProperty("business"));
    }

    public void setBusiness(boolean business) {
        setModelProperty("business", business);
    }
}
