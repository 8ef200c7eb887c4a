/*
 * Creates one connector of a named type between two diagram elements.
 */
package app.uml;

import app.diagram.ComponentBase;
import app.model.DiagramElement;

public interface EdgeFactory {

    ComponentBase createEdge(String type, DiagramElement source, DiagramElement target);

}
