/*
 * Keeps an untranslated English label for each button and translates it through Localizer on every
 * getLabel call.
 */
package app.dialog;

import app.i18n.Localizer;

/**
 * A button of a dialog's button row.
 */
public enum DialogButton {
    OK("OK"), CANCEL("Cancel");

    final String label;

    DialogButton(String label) {
        this.label = label;
    }

    String getLabel() {
        return Localizer.translate(label);
    }
}
