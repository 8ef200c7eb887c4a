/*
 * Builds a class-like element of model type "InstanceSpecification" that keeps its classifiers and
 * slots as two collection properties.
 */
package app.account.validation;

/**
 * An instance specification: the classifiers it is an instance of and its slots.
 */
public class InstanceSpecificationContainer extends ClassModel {

    public InstanceSpecificationContainer(String name) {
        super("InstanceSpecification", name);
    }

    public MetaModelElementCollection getClassifiers(boolean create) {
        // Made only when create is true; otherwise it may be absent.
        return getModelPropertyAsMetaModelElementCollection("classifiers", create);
    }

    public MetaModelElementCollection getSlots(boolean create) {
        // Kept separate from classifiers, under the "slots" key.
        return getModelPropertyAsMetaModelElementCollection("slots", create);
    }
}
