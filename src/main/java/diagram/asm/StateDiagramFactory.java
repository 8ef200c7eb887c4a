/*
 * Creates a StateDiagram for the given data model, diagram JSON and parent component.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import diagram.data.DataModel;

import java.awt.Component;

public class StateDiagramFactory implements DiagramFactory2 {

	@Override
	public BaseDiagram createDiagram(DataModel model, JsonObject data, Component parent) {
		return new StateDiagram(model, data, parent);
	}
}
