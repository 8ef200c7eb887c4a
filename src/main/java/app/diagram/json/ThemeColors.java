/*
 * Names eight shape kinds by the colour each is drawn in, and maps a colour string back to its
 * kind by exact match.
 */
package app.diagram.json;

/**
 * The colour the activity import's style gives each shape kind.
 */
public enum ThemeColors {
    start("#1F0001"),
    stop("#1F0002"),
    end("#1F0003"),
    activity("#1F0004"),
    arrow("#1F0005"),
    diamond("#1F0006"),
    swimlane("#1F0007"),
    bar("#1F0008");

    // Written as PlantUML writes colours into SVG: '#' and six upper-case hex digits.
    public final String value;

    ThemeColors(String value) {
        this.value = value;
    }

    /**
     * The kind drawn in the colour, or null for a colour of no kind.
     */
    public static ThemeColors of(String colour) {
        // This is a linear scan with a case-sensitive match, so a lower-case spelling of a colour
        // finds no kind, and a null colour matches none because equals(null) is false.
        for (ThemeColors kind : values()) {
            if (kind.value.equals(colour)) {
                return kind;
            }
        }
        return null;
    }
}
