/*
 * Models a stereotype as a class-like element typed "Stereotype". What it applies to is a stored
 * property, while its tag definitions are a container held in a field. The several getter and
 * setter aliases all read and write that same field.
 */
package app.account.validation;

/**
 * A stereotype: the model element it applies to and the tagged values it defines.
 */
public class Stereotype2 extends ClassModel {

    /**
     * Kept outside the properties map, so ModelCopier does not carry it.
     */
    private TaggedValueContainer taggedValues;

    public Stereotype2(String name) {
        super("Stereotype", name);
    }

    /** The model type of the elements the stereotype applies to. */
    public void setBaseClass(String baseClass) {
        setModelProperty("baseClass", baseClass);
    }

    /** The tag definitions of the stereotype, or null while it has none. */
    public TaggedValueContainer getTaggedValues() {
        return taggedValues;
    }

    public void setTaggedValues(TaggedValueContainer taggedValues) {
        this.taggedValues = taggedValues;
    }

    public TaggedValueContainer getTagDefinitions() {
        return getTaggedValues();
    }

    /** The kind of element the stereotype applies to. */
    public void setAppliesTo(String appliesTo) {
        setBaseClass(appliesTo);
    }

    public TaggedValueContainer getTagDefinitionContainer() {
        return getTagDefinitions();
    }

    public void setTagDefinitionContainer(TaggedValueContainer container) {
        setTaggedValues(container);
    }
}
