/*
 * Builds an activity diagram from a project's JSON. The constructor captures the data model and
 * the project's JSON settings. build creates a named ActivityDiagram document, wraps it in a
 * workspace with a factory and settings, imports the JSON into it, and then queues the document
 * for display.
 */
package diagram.builder;

import com.google.gson.JsonObject;

import diagram.data.DataModel;
import app.diagram.ActivityDiagram;
import app.diagram.json.ActivityDiagramFactory;
import app.diagram.json.DiagramImporter;
import app.model.StyledJsonParser;
import app.generation.ActivityDiagramSettings;
import app.diagram.json2.ActivityDiagramWorkspace;

public class ActivityDiagramBuilder {

  private final DiagramSource context;
  private final DiagramContext diagramContext;
  private final JsonObject settings;
  private ActivityDiagram diagram;
  private ActivityDiagramWorkspace workspace;

  public ActivityDiagramBuilder(DiagramSource context) {
    this.context = context;
    this.diagramContext = new DiagramContext(getModel());
    // Requires the project to be a StyledJsonParser; any other project type throws
    // ClassCastException here, during construction.
    this.settings = ((StyledJsonParser) context.getProject()).getJson();
  }

  private DataModel getModel() {
    return context.getModel();
  }

  public void build() {
    this.diagram =
        (ActivityDiagram) diagramContext.createDocument("ActivityDiagram", getDiagramName());
    this.workspace = new ActivityDiagramWorkspace(
        diagram, new ActivityDiagramFactory(), new ActivityDiagramSettings());
    DiagramImporter.importDiagram(workspace, settings);
    diagramContext.showDocument(diagram);
  }

  private String getDiagramName() {
    return context.getDiagramName();
  }
}
