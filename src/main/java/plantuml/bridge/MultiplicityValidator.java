package plantuml.bridge;

/**
 * Validates class relation multiplicity values.
 */
public class MultiplicityValidator {

    /**
     * A number or *, n, N, optionally followed by ".." and another, e.g. "0..*" or "n"; "1..2..3"
     * fails.
     */
    private static final String MULTIPLICITY_REGEX = "^(\\d+|[*nN])(\\.\\.(\\d+|[*nN]))?$";

    /**
     * Checks whether multiplicity has one of supported formats.
     *
     * @param multiplicity multiplicity value
     * @return true when multiplicity can be imported
     */
    public static boolean isValidMultiplicity(String multiplicity) {
        if (multiplicity == null) {
            return false;
        }
        // Whitespace is removed first, so "0 .. *" is checked as "0..*".
        String trimmed = multiplicity.replaceAll("\\s+", "");
        return trimmed.matches(MULTIPLICITY_REGEX);
    }
}
