/*
 * Returns GENERALIZATION_OR_REALIZATION when one decoration is EXTENDS and the other NONE, in
 * either order; any other pair, including nulls, gives null.
 */
package diagram.importer;

public class LinkTypeResolver {
    public static final String GENERALIZATION_OR_REALIZATION = "GeneralizationOrRealization";

    public static String resolveLinkType(String decor1, String decor2) {
        if (("EXTENDS".equals(decor1) && "NONE".equals(decor2)) ||
                ("EXTENDS".equals(decor2) && "NONE".equals(decor1))) {
            return GENERALIZATION_OR_REALIZATION;

        }
        return null;
    }
}
