/*
 * Names the operators of a combined fragment, with fromName mapping a title's text to one of them
 * and falling back to GROUP.
 */
package app.model;

import java.util.Locale;

/**
 * The operator of a combined fragment.
 */
public enum InteractionOperatorKind {
    ALT, OPT, LOOP, PAR, BREAK, CRITICAL, NEG, ASSERT, STRICT, SEQ, IGNORE, CONSIDER, REF, GROUP;

    /** The operator a fragment title names; GROUP for a title that names none. */
    public static InteractionOperatorKind fromName(String name) {
        // Null becomes the empty string, which names no constant and so yields GROUP; trimming and
        // upper-casing in the root locale make " loop " give LOOP whatever the default locale is.
        String key = name == null ? "" : name.trim().toUpperCase(Locale.ROOT);
        for (InteractionOperatorKind kind : values()) {
            if (kind.name().equals(key)) {
                return kind;
            }
        }
        return GROUP;
    }
}
