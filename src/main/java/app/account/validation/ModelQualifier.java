/*
 * Models an association end's qualifier, an element whose model type is always "Qualifier".
 */
package app.account.validation;

/**
 * The model element of a qualifier of an association end; its attributes are its children.
 */
public class ModelQualifier extends ModelElement {

    public ModelQualifier(String name) {
        super("Qualifier", name);
    }
}
