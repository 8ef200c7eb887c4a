package plantuml.bridge;

/**
 * Parsed PlantUML relation direction.
 */
class ParsedDirection implements Direction2 {

    /**
     * Immutable; value is the type with any reverse marker already removed.
     */
    private final boolean reversed;
    private final String value;

    /**
     * @param reversed whether the relation direction is reversed
     * @param value relation type value
     */
    public ParsedDirection(boolean reversed, String value) {
        this.reversed = reversed;
        this.value = value;
    }

    @Override
    public boolean isReversed() {
        return reversed;
    }

    @Override
    public String getValue() {
        return value;
    }
}
