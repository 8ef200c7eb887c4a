/*
 * Builds one class-diagram shape from a spec node with the given presenter, or returns null.
 */
package diagram.builder;

import app.diagram.DiagramElement2;
import diagram.model.DiagramNode;

@FunctionalInterface
interface ClassElementHandler {

  DiagramElement2 handle(DiagramNode element, app.uml.ClassDiagramBuilder presenter);
}
