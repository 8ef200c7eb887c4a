/*
 * Creates the importer of a Chen ERD diagram: each call returns a new ChenErdDiagram for the given
 * model, diagram JSON and parent component.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;

import diagram.data.DataModel;

/**
 * Provider that creates a ChenErdDiagram for each imported diagram.
 */
public class ChenErdDiagramFactory implements DiagramFactory2 {

	@Override
	public BaseDiagram createDiagram(DataModel source, JsonObject rootDiagram, Component parentComponent) {
		return new ChenErdDiagram(source, rootDiagram, parentComponent);
	}

}
