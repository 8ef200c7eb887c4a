/*
 * Holds the key that a stored setting is kept under, for subclasses that add the value.
 */
package app.preference;

/**
 * A stored value under its key in the settings.
 */
public abstract class Setting {

    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
