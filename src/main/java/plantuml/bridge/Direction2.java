package plantuml.bridge;

/**
 * Parsed representation of a PlantUML relation direction.
 */
public interface Direction2 {

    /**
     * Indicates whether direction markers were reversed.
     *
     * @return true when the relation source and target should be swapped
     */
    boolean isReversed();

    /**
     * Provides the relation type name without direction marker.
     *
     * @return relation type value
     */
    String getValue();
}
