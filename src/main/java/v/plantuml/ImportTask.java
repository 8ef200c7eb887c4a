/*
 * Runs on a background thread started by ImportDialog.startImport. It builds at most one source
 * from the selected tab and passes it to importSources with the trimmed diagram name or null.
 */
package v.plantuml;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.importer.FileSource;
import app.importer.Source;
import app.importer.TextSource;

class ImportTask implements Runnable {
    final ImportDialog dialog;

    ImportTask(ImportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        String name = dialog.getDiagramName();
        List<Source> sources = new ArrayList<>();
        if (dialog.tabs.getSelectedIndex() == 0) {
            // Code tab
            String plantuml = dialog.codeArea.getText();
            sources.add(new TextSource(plantuml, name, name));
        } else {
            // File Upload tab
            String file = dialog.fileField.getText();
            if (file != null && !file.trim().isEmpty()) {
                sources.add(new FileSource(new File(file), name));
            }
        }
        // With a blank file path the list is empty, so nothing is imported and the just-cleared
        // log stays empty.
        if (!sources.isEmpty()) {
            dialog.importSources(sources);
        }
    }
}
