/*
 * Gives instance-based access to translation; the single shared instance forwards to
 * Localizer.translate, so text comes back unchanged.
 */
package app.i18n;

/**
 * The texts shown to the user, as an instance; they come from the Localizer.
 */
public final class Messages {

    private static final Messages INSTANCE = new Messages();

    private Messages() {
    }

    public static Messages getInstance() {
        return INSTANCE;
    }

    public String translate(String text) {
        return Localizer.translate(text);
    }
}
