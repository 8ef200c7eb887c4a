/*
 * Holds a parsed PlantUML diagram and an import reporter, and wraps both in a new DiagramContext
 * each time build is called.
 */
package app.model;

import app.importer.ImportReporter;
import net.sourceforge.plantuml.core.Diagram;

public class InteractionDiagramBuilder {
  private final Diagram diagram;
  private final ImportReporter reporter;

  public InteractionDiagramBuilder(Diagram diagram, ImportReporter reporter) {
    this.diagram = diagram;
    this.reporter = reporter;
  }

  public DiagramContext build() {
    return // return the diagram context
      new DiagramContext(diagram, reporter);
  }
}
