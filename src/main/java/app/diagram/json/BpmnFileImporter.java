/*
 * Imports a BPMN document carried inside JSON. The string under the bpmn key is written to a
 * temporary .bpmn file and handed to the session importer, and each resulting diagram is refreshed
 * in its owner and opened. When a callback is given, it receives the first imported diagram, or
 * null when the importer returns nothing.
 */
package app.diagram.json;

import com.google.gson.JsonParser;

import java.awt.Component;
import java.io.File;
import java.io.IOException;

import diagram.data.DataModel;
import app.generation.ActivityDiagramSettings;
import app.generation.DiagramDescriptor;
import app.io.FileUtil;
import app.log.ErrorLog;
import app.online.Session;
import app.ui.DiagramOpener;
import app.diagram.DiagramModel;

class BpmnFileImporter implements DiagramTask {

    private final String json;

    public BpmnFileImporter(DataModel dataModel, String content, DiagramDescriptor descriptor) {
        json = content;
    }

    @Override

    public void execute(DiagramModel diagram, ActivityDiagramFactory diagramFactory, Component component, ActivityDiagramSettings settings, DiagramCallback callback) {
        DiagramModel[] diagrams;
        try {
            File file = File.createTempFile("content", ".bpmn");
            try {
                // The content must be a JSON object with a string bpmn field; its text becomes the
                // whole file body.
                FileUtil.write(file, new JsonParser().parse(json).getAsJsonObject().get("bpmn").getAsString().getBytes());
                diagrams = Session.getInstance().getImporter().importFile(file);
                if (diagrams != null) {
                    for (DiagramModel imported : diagrams) {
                        try {
                            imported.getOwner().refresh(imported);
                            DiagramOpener.open(imported, 'o');
                        } catch (Exception e) {
                            ErrorLog.log(e);
                        }
                    }
                }
                if (callback != null) {
                    if (diagrams != null && diagrams.length > 0) {
                        callback.onCreated(diagrams[0]);
                    } else {
                        callback.onCreated(null);
                    }
                }
            } finally {
                // This runs even when the write or the import throws, so the temporary file is
                // removed on both paths.
                file.delete();
            }
        } catch (IOException e) {
            ErrorLog.log(e);
        }
    }
}
