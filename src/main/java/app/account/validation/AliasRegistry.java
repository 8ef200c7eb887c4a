package app.account.validation;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The element types the program knows, each with the model type of the element it shows. Names
 * written in imported text are resolved to these types whatever their case.
 */
public final class AliasRegistry {

    private static final AliasRegistry INSTANCE = new AliasRegistry();

    /** Type name, keyed by its lower-case spelling. */
    private final Map<String, String> types = new LinkedHashMap<>();

    private AliasRegistry() {
        for (String type : new String[] {"Association", "Generalization", "Realization",
                "Dependency", "Containment", "Anchor", "Include", "Extend"}) {
            types.put(type.toLowerCase(Locale.ROOT), type);
        }
    }

    public static AliasRegistry getInstance() {
        return INSTANCE;
    }

    /** The types a name stands for, or null when it names none. */
    public String[] resolveAliases(String name) {
        String type = types.get(name.toLowerCase(Locale.ROOT));
        return type == null ? null : new String[] {type};
    }
}
