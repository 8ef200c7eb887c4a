/*
 * Models an instance's slot. The defining attribute goes in the properties map, while its values
 * are a reference collection made only when create is true.
 */
package app.account.validation;

/**
 * A slot of an instance specification: the attribute it gives a value and its values.
 */
public class SlotElement extends ModelElement {

    public SlotElement(String name) {
        super("Slot", name);
    }

    public void setDefiningFeature(ModelElement feature) {
        setModelProperty("definingFeature", feature);
    }

    public MetaModelElementCollection getValues(boolean create) {
        return getModelPropertyAsMetaModelElementCollection("values", create);
    }
}
