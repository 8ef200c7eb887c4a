/*
 * Attached to the Customized radio button, so the list background changes as that option is
 * selected or left.
 */
package app.ui.select;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.UIManager;

/**
* Kad je opcija selektovana, pozadina Viewport-a dobija boju tekstualnog polja, inace boju panela.
*/
class ViewportColorListener implements ItemListener {

    final SelectionDialog owner;

    ViewportColorListener (SelectionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged (final ItemEvent e) {
        // scrollPane is assigned in createListPanel; events fired before that are ignored.
        if (owner.scrollPane != null) {
            final Color color = e.getStateChange() == ItemEvent.SELECTED ?
                UIManager.getColor ("TextField.background")
                : UIManager.getColor ("Panel.background");

                // UIManager returns null when the current look and feel defines no such key, and
                // the background then stays as it is.
                if (color != null) {
                    owner.scrollPane.getViewport().setBackground (color);
                }
        }
    }
}
