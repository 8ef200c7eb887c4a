/*
 * Builds a new one-item popup menu each time the settings button is pressed and shows it just
 * below the button. The item's SettingsLinkListener reaches the dialog through this object's
 * dialog field.
 */
package app.teltedex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import app.button.ColorButton;
import app.i18n.Localizer;

class SettingsMenuListener implements ActionListener {

    final TelteDexDialog dialog;
    private final ColorButton button;

    SettingsMenuListener(TelteDexDialog telteDexDialog, ColorButton settingButton) {
        dialog = telteDexDialog;
        button = settingButton;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        javax.swing.JPopupMenu menu = new javax.swing.JPopupMenu();
        JMenuItem item = new javax.swing.JMenuItem(Localizer.translate("Edit LLM Settings"));
        item.addActionListener(new SettingsLinkListener(this));
        menu.add(item);
        // Places the menu's right edge at the button's right edge; for example, a 40-pixel button
        // and a 150-pixel menu give x = -110.
        menu.show(button, button.getWidth() - menu.getPreferredSize().width, button.getHeight());
    }
}
