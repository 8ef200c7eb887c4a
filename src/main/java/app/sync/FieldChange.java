package app.sync;

/**
 * A change that an item makes to one field of an entry.
 */
public class FieldChange {
}
