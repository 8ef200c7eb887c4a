/*
 * Public entry point that stores the spec, data model and name, and returns a new DiagramSource
 * holding those same three values on each createContext call.
 */
package diagram.builder;

import diagram.data.DataModel;
import app.model.DiagramModel;

public class DiagramSourceFactory {

  private final DiagramModel project;
  private final DataModel model;
  private final String diagramName;

  public DiagramSourceFactory(DiagramModel spec, DataModel model, String diagramName) {
    this.project = spec;
    this.model = model;
    this.diagramName = diagramName;
  }

  public DiagramSource createContext() {
    return new DiagramSource(project, model, diagramName);
  }
}
