/*
 * Keeps a tagged value's tag definition in a field of its own. Its type code and value go to the
 * model properties "type" and "value".
 */
package app.account.validation;

/**
 * A tagged value of an element: its value, its type code and the tag definition it follows.
 */
public class TaggedValue extends ModelElement {

    /**
     * Set and read only through the accessors here, as a plain field and not a model property.
     */
    private TagDefinition definition;

    public TaggedValue(String name) {
        super("TaggedValue", name);
    }

    public TagDefinition getDefinition() {
        return definition;
    }

    public void setDefinition(TagDefinition definition) {
        this.definition = definition;
    }

    /** The type code; see TagDefinition. */
    public void setType(int type) {
        setModelProperty("type", type);
    }

    public void setValue(String value) {
        setModelProperty("value", value);
    }
}
