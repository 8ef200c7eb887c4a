/*
 * Static helpers that write values into a model element's properties by property name: element
 * lists go into the property's element collection, and text goes through setModelPropertyText.
 */
package app.properties;

import app.account.validation.MetaModelElementCollection;
import app.account.validation.ModelElement;

/**
 * Sets the properties of model elements by name.
 */
public final class ModelProperties {
    private ModelProperties() {
    }

    /** Adds the elements to the property that refers to other elements. */
    public static void set(ModelElement element, String property, ModelElement[] values) {
        // The flag true is passed with the property name, then each value is added in array order,
        // so an empty array adds nothing.
        MetaModelElementCollection collection = element.getModelPropertyAsMetaModelElementCollection(property, true);
        for (ModelElement value : values) {
            collection.add(value);
        }
    }

    public static void set(ModelElement element, String property, ModelElement value) {
        set(element, property, new ModelElement[] { value });
    }

    /** Sets a text property; the element keeps the text, whatever its kind. */
    public static void set(ModelElement element, String property, String value, int kind) {
        element.setModelPropertyText(property, value);
    }
}
