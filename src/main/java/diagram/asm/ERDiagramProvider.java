package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;

import diagram.data.DataModel;

/**
 * Factory for ER diagrams; each createDiagram call returns a new ERDiagram for the given model and
 * JSON.
 */
public class ERDiagramProvider implements DiagramFactory2 {
	@Override
	public BaseDiagram createDiagram(DataModel source, JsonObject rootDiagram, Component parentComponent) {
		return new ERDiagram(source, rootDiagram, parentComponent);
	}
}
