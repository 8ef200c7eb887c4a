/*
 * A DiagramModel marked with NodeContainer; it adds no state and passes its type and name to
 * DiagramModel.
 */
package app.model;

import app.diagram.DiagramModel;

/**
 * A diagram laid out in partitioned layers: the auto-layout puts shapes without incoming
 * connectors in the first layer.
 */
public class LayeredDiagramModel extends DiagramModel implements NodeContainer {

    public LayeredDiagramModel(String diagramType, String name) {
        super(diagramType, name);
    }
}
