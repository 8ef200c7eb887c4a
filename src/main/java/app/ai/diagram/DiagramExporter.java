/*
 * Looks up the DiagramKind of a descriptor's type and runs that kind's task against the project.
 * generate may first export a context diagram to JSON as the settings' existing content, then
 * picks the content: fetched through DiagramPromptClient for that kind, otherwise the settings'
 * existing content. One ActivityDiagramFactory serves both the export and the task. Progress and
 * failures go to the StatusCallback, and failures are also logged and shown in an error dialog.
 */
package app.ai.diagram;

import java.awt.Component;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import app.diagram.DiagramModel;
import app.diagram.json.ActivityDiagramFactory;
import app.diagram.json.BpmnCollaborationFactory;
import app.diagram.json.DiagramCallback;
import app.diagram.json.DiagramKind;
import app.diagram.json.DiagramPromptClient;
import app.diagram.json.GraphBuilderFactory;
import app.diagram.json.JsonExporter;
import app.diagram.json.ModelExporterFactory;
import app.diagram.json.SysmlModelFactory;
import app.generation.ActivityDiagramSettings;
import app.generation.DiagramDescriptor;
import app.i18n.Localizer;
import app.log.ErrorLog;
import diagram.data.DataModel;
import diagram.ui.Dialogs;

/**
 * Builds the diagrams of AI generation that no AI code describes: the DiagramKind of the
 * descriptor's diagram type turns its content into a diagram of the project and opens it.
 */
public class DiagramExporter {

    /** The kind of each diagram type; element and relationship JSON leaves out no kind. */
    private static final Map<String, DiagramKind> KINDS = new HashMap<>();

    static {
        KINDS.put("BusinessProcessDiagram", new DiagramPromptClient());
        KINDS.put("ConversationDiagram", new BpmnCollaborationFactory());
        KINDS.put("BlockDefinitionDiagram", new SysmlModelFactory());
        KINDS.put("UseCaseDiagram", new GraphBuilderFactory());
        // ModelExporterFactory gets a predicate that answers false for every argument.
        KINDS.put("AlvoTorDiagram", new ModelExporterFactory(kind -> false));
    }

    private final DataModel project;

    public DiagramExporter(DataModel project) {
        this.project = project;
    }

    /**
     * The BPMN assistant draws a business process from the settings' context. The other kinds
     * build the settings' existing content; re-generating from a context diagram, a kind with an
     * exporter starts from the diagram's own export. A failure is logged, told to the status and shown
     * in an error box, as the dialog that shows the status closes.
     */
    public void generate(Component parent, DiagramDescriptor descriptor, ActivityDiagramSettings settings,
            DiagramModel contextDiagram, DiagramCallback callback, StatusCallback status) {
        DiagramKind kind = KINDS.get(descriptor.getType());
        // Types outside the five keys above stop here with a status message and no task, and no
        // exception reaches the caller.
        if (kind == null) {
            status.onStatus(Localizer.translate("No builder for ") + descriptor.getName());
            return;
        }
        // Shared by the exporter and the task, so both work against one factory.
        ActivityDiagramFactory factory = new ActivityDiagramFactory();
        try {
            JsonExporter exporter = kind.createExporter(descriptor);
            // Without a context diagram, or for a kind whose exporter is null, the settings'
            // existing content stays as it was.
            if (contextDiagram != null && exporter != null) {
                settings.setExistingContent(exporter.toJson(contextDiagram, factory).toString());
            }
            status.onStatus(Localizer.translate("Generating..."));
            // Only the DiagramPromptClient kind fetches content. Every other kind takes whatever
            // the settings hold, which may be the export just written.
            String content = kind instanceof DiagramPromptClient ? DiagramPromptClient.fetchDiagram(settings)
                    : settings.getExistingContent();
            kind.createTask(project, content, descriptor).execute(null, factory, parent, settings, callback);
        } catch (IOException | RuntimeException e) {
            ErrorLog.log(e);
            status.onStatus(Localizer.translate("Generation failed: ") + e.getMessage());
            // The error dialog is queued on the Swing event thread instead of being shown from the
            // calling thread.
            SwingUtilities.invokeLater(() -> Dialogs.showError(parent, Localizer.translate("Generation failed: ")
                    + e.getMessage(), Localizer.translate("AI Diagram Generation"), JOptionPane.ERROR_MESSAGE));
        }
    }
}
