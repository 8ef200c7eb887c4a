/*
 * Holds a boxed Integer, which is null until setValue is called.
 */
package app.preference;

/**
 * A stored whole number, under its key in the settings.
 */
public class IntegerSetting extends Setting {

    private Integer value;

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}
