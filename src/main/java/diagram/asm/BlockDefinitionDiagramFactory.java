/*
 * Each call makes a new BlockDefinitionDiagram, whose type is fixed to "BlockDefinitionDiagram";
 * the factory keeps no fields, so one instance can serve any number of imports.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;

import diagram.data.DataModel;

/**
 * Creates a BlockDefinitionDiagram from the model, the diagram JSON and the parent component.
 */
public class BlockDefinitionDiagramFactory implements DiagramFactory2 {
	@Override
	public BaseDiagram createDiagram(DataModel model, JsonObject data, Component parent) {
		return new BlockDefinitionDiagram(model, data, parent);
	}
}
