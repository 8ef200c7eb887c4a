/*
 * Handles the "Edit LLM Settings" menu item. When the session account is logged in, it opens the
 * LLM configuration page in a browser with the dialog as parent; otherwise it shows a translated
 * message asking the user to log in.
 */
package app.teltedex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.i18n.Localizer;
import v.messages.MessageBox;
import app.online.Browser2;
import app.online.Session;

class SettingsLinkListener implements ActionListener {

    private final SettingsMenuListener parent;

    SettingsLinkListener(SettingsMenuListener settingsMenuListener) {
        parent = settingsMenuListener;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        if (Session.getInstance().getAccount().isLoggedIn()) {
            Browser2.open("https://ai-toolbox.example/app/llm-config/", parent.dialog);
        } else {
            MessageBox.showMessage(parent.dialog, Localizer.translate("You must log in to Contoso Cloud."));
        }
    }
}
