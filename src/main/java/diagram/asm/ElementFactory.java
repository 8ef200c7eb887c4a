/*
 * Creates the importer of a flow diagram: each call returns a new DiagramBuilder that carries this
 * factory's diagram type name.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;

import diagram.data.DataModel;

/**
 * Creates the importer of a flow diagram: an activity diagram or a business process diagram, as
 * the type name says.
 */
public class ElementFactory implements DiagramFactory2 {

	/**
	 * DiagramBuilder imports as a business process only when this is "BusinessProcessDiagram"; any
	 * other name gives an activity diagram.
	 */
	private final String diagramType;

	public ElementFactory(String diagramType) {
		this.diagramType = diagramType;
	}

	@Override
	public BaseDiagram createDiagram(DataModel model, JsonObject data, Component parent) {
		return new DiagramBuilder(model, data, this.diagramType, parent);
	}
}
