/*
 * Holds one team status row in memory: a server id, the entry key from Entity, text, two colours,
 * three flags and a list position. StatusTable builds these objects from rows and writes them
 * back, mapping each field to a column. The string constants name the same properties. The id and
 * the order are fixed at construction, so a new id or position needs a new object.
 */
package app.schema;

import java.awt.Color;

import app.sync.Binder;

/**
 * A user-story status of the team, as one UxUserStoryStatus row of the store holds it.
 */
public class Status extends Entity {
    /**
     * Property names that match the field names below, for code that refers to properties by
     * string.
     */
    public static final String NAME = "name";
    public static final String DESCRIPTION = "description";
    public static final String BG_COLOR = "bgColor";
    public static final String FG_COLOR = "fgColor";
    public static final String ALL_CONFIRMATION_COMPLETED = "allConfirmationCompleted";
    public static final String READ_ONLY_EXCEPT_CONFIRMATION = "readOnlyExceptConfirmation";
    public static final String READ_ONLY = "readOnly";

    /**
     * May be null; StatusTable reads a NULL Id column as null rather than 0.
     */
    private final Integer id;
    private String name;
    private String description;
    /**
     * Either colour may be null, and StatusTable stores a null colour as NULL.
     */
    private Color bgColor;
    private Color fgColor;
    private boolean allConfirmationCompleted;
    private boolean readOnlyExceptConfirmation;
    private boolean readOnly;
    /**
     * Written to ListIndex, which StatusTable.toArray sorts by.
     */
    private final int order;

    public Status(Integer id, Integer key, String name, String description, Color bgColor, Color fgColor, boolean allConfirmationCompleted, boolean readOnlyExceptConfirmation, boolean readOnly, int order) {
        // Entity takes the key, which is null for a status that has no row yet.
        super(key);
        this.id = id;
        this.name = name;
        this.description = description;
        this.bgColor = bgColor;
        this.fgColor = fgColor;
        this.allConfirmationCompleted = allConfirmationCompleted;
        this.readOnlyExceptConfirmation = readOnlyExceptConfirmation;
        this.readOnly = readOnly;
        this.order = order;
    }

    /** The status id the team server gives the status. */
    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Color getBgColor() {
        return bgColor;
    }

    public void setBgColor(Color bgColor) {
        this.bgColor = bgColor;
    }

    public Color getFgColor() {
        return fgColor;
    }

    public void setFgColor(Color fgColor) {
        this.fgColor = fgColor;
    }

    public boolean isAllConfirmationCompleted() {
        return allConfirmationCompleted;
    }

    public void setAllConfirmationCompleted(boolean allConfirmationCompleted) {
        this.allConfirmationCompleted = allConfirmationCompleted;
    }

    public boolean isReadOnlyExceptConfirmation() {
        return readOnlyExceptConfirmation;
    }

    public void setReadOnlyExceptConfirmation(boolean readOnlyExceptConfirmation) {
        this.readOnlyExceptConfirmation = readOnlyExceptConfirmation;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /** The place of the status in the team's list. */
    public int getOrder() {
        return order;
    }

    /** Hands the status, as the sync left it, to the binder. */
    public void applyTo(ModelContext ctx, Binder binder) {
        // Passes this same object to the binder, so the binder sees later changes made to it.
        binder.bind(this);
    }

    @Override
    public String toString() {
        // The name shows the status in lists and similar displays; it returns null when the name
        // is null.
        return name;
    }
}
