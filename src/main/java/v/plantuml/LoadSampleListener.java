/*
 * Forwards the click to ImportDialog.loadSample, which shows the sample picker and copies the
 * chosen sample's code and name in on result 0.
 */
package v.plantuml;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Click handler for loading a sample code.
 */
class LoadSampleListener implements ActionListener {
    final ImportDialog dialog;

    LoadSampleListener(ImportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.loadSample();
    }
}
