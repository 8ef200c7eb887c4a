/*
 * Creates one UseCaseDiagram per imported diagram, passing the project, the diagram's root JSON
 * and the parent component straight through.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;

import diagram.data.DataModel;

/**
 * Provider that creates a UseCaseDiagram for each imported diagram.
 */
public class UseCaseDiagramFactory implements DiagramFactory2 {

	@Override
	public BaseDiagram createDiagram(DataModel source, JsonObject rootDiagram, Component parentComponent) {
		return new UseCaseDiagram(source, rootDiagram, parentComponent);
	}

}
