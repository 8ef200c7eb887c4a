/*
 * Models a class's template parameter, an element whose model type is always "TemplateParameter".
 */
package app.account.validation;

/**
 * The model element of a template parameter of a class.
 */
public class ModelTemplateParameter extends ModelElement {

    public ModelTemplateParameter(String name) {
        super("TemplateParameter", name);
    }
}
