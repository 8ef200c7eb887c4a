/*
 * Creates a TimingDiagram importer: each call returns a new TimingDiagram for the given model,
 * diagram JSON and parent component.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;

import diagram.data.DataModel;

/**
 * Creates a TimingDiagram from the model, the diagram JSON and the graphics marker.
 */
public class SequenceDiagramFactory implements DiagramFactory2 {

	@Override
	public BaseDiagram createDiagram(DataModel model, JsonObject data, Component parent) {
		return new TimingDiagram(model, data, parent);
	}
}
