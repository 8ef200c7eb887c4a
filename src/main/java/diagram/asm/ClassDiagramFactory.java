/*
 * Creates the importer of a class diagram: each call returns a new ClassDiagram for the given
 * model, diagram JSON and parent component.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;

import diagram.data.DataModel;

/**
 * Provider that creates a ClassDiagram for each imported diagram.
 */
public class ClassDiagramFactory implements DiagramFactory2 {

	@Override
	public BaseDiagram createDiagram(DataModel source, JsonObject rootDiagram, Component parentComponent) {
		return new ClassDiagram(source, rootDiagram, parentComponent);
	}

}
