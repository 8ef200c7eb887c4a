/*
 * Creates an InteractionDiagram for the given data model, diagram JSON and parent component.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import diagram.data.DataModel;

import java.awt.Component;

public class InteractionDiagramFactory implements DiagramFactory2 {

	@Override
	public BaseDiagram createDiagram(DataModel model, JsonObject data, Component parent) {
		return new InteractionDiagram(model, data, parent);
	}
}
