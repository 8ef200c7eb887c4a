/*
 * One shared, stateless factory turns filter text into a case-insensitive Pattern.
 */
package app.regex;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Makes the patterns of the filters the user types.
 */
public final class RegexFactory {

    private static final RegexFactory INSTANCE = new RegexFactory();

    private RegexFactory() {
    }

    public static RegexFactory getInstance() {
        return INSTANCE;
    }

    /**
     * The text as a regular expression, case-insensitive; text that is no valid expression is
     * matched as it stands.
     */
    public Pattern compile(String text) {
        try {
            // Example: "foo.*" compiles as a pattern, while "a(b" fails here and falls to the
            // quoted form, which matches the text a(b literally, still ignoring case.
            return Pattern.compile(text, Pattern.CASE_INSENSITIVE);
        } catch (PatternSyntaxException e) {
            return Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE);
        }
    }
}
