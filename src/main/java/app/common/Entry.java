/*
 * Takes equality and hash from the value alone, so equal entries collapse in hash sets and maps; a
 * null value throws in both methods.
 */
package app.common;

/**
 * One entry of an item: a value; entries with equal values are equal.
 */
public class Entry {

    private final String value;

    public Entry(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Entry && value.equals(((Entry) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
