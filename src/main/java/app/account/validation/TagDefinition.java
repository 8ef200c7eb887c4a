/*
 * Describes a tag definition as a model element. The type code sits in a plain field, while
 * multiplicity, default value and allowed values go to the element's model properties under their
 * own keys.
 */
package app.account.validation;

/**
 * A tag a stereotype defines: its value type (a code: 0 text, 5 integer, 6 float, 7 boolean,
 * 8 date, 9 time, 10 currency) and multiplicity.
 */
public class TagDefinition extends ModelElement {

    /**
     * Holds the type code that getType reads back; setType and setValueType both write only this
     * field, never a model property.
     */
    private int type;

    public TagDefinition(String name) {
        super("TaggedValueDefinition", name);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMultiplicity(String multiplicity) {
        setModelProperty("multiplicity", multiplicity);
    }

    /** The kind of value: 0 text, 6 number, 7 yes or no, 8 date, 9 time. */
    public void setValueType(int type) {
        setType(type);
    }

    public void setDefaultValue(String defaultValue) {
        setModelProperty("defaultValue", defaultValue);
    }

    /** The values a tagged value of the definition may take. */
    public void setAllowedValues(String[] allowedValues) {
        setModelProperty("allowedValues", allowedValues);
    }
}
