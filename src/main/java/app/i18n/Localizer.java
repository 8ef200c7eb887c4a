/*
 * Passes English text through unchanged. Both localize forms go through translate, so all
 * translation happens in that one method.
 */
package app.i18n;

import java.text.MessageFormat;

/**
 * Gives the text shown to the user for an English text. English is the only language the
 * program ships, so the text is its own translation.
 */
public final class Localizer {

    private Localizer() {
    }

    public static String translate(String text) {
        return text;
    }

    public static String localize(String text) {
        return translate(text);
    }

    /** Fills {0}, {1}, ... of the translated pattern with the arguments. */
    public static String localize(String pattern, String[] arguments) {
        // The String array is cast to Object[] so its items become separate format arguments; "{0}
        // of {1}" with "1" and "3" gives "1 of 3".
        return MessageFormat.format(translate(pattern), (Object[]) arguments);
    }
}
