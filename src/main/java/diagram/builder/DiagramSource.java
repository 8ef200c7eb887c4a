/*
 * Immutable holder of one build's inputs: the project spec, the data model and the diagram name.
 * Its constructor is package-private, so code outside the package creates one through
 * DiagramSourceFactory.
 */
package diagram.builder;

import diagram.data.DataModel;
import app.model.DiagramModel;

public class DiagramSource {

  private final DiagramModel project;
  private final DataModel model;
  private final String diagramName;

  DiagramSource(DiagramModel spec, DataModel model, String diagramName) {
    this.project = spec;
    this.model = model;
    this.diagramName = diagramName;
  }

  public DiagramModel getProject() {
    return project;
  }

  public DataModel getModel() {
    return model;
  }

  public String getDiagramName() {
    return diagramName;
  }
}
