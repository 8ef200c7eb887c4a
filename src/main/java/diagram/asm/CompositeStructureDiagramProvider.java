package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;

import diagram.data.DataModel;

/**
 * Factory for composite structure diagrams; each createDiagram call builds a new
 * CompositeStructureDiagram from the given model and JSON.
 */
public class CompositeStructureDiagramProvider implements DiagramFactory2 {
	@Override
	public BaseDiagram createDiagram(DataModel source, JsonObject rootDiagram, Component parentComponent) {
		return new CompositeStructureDiagram(source, rootDiagram, parentComponent);
	}
}
