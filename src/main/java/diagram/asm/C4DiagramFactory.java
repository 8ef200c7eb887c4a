/*
 * Fixes one C4 diagram type at construction and stamps it on every C4Diagram it creates, so a
 * separate factory instance is needed per C4 diagram kind.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;

import diagram.data.DataModel;

/**
 * Provider that creates a C4Diagram of the given C4 model diagram type.
 */
public class C4DiagramFactory implements DiagramFactory2 {

	final String diagramType;

	public C4DiagramFactory(String diagramType) {
		this.diagramType = diagramType;
	}

	@Override
	public BaseDiagram createDiagram(DataModel source, JsonObject rootDiagram, Component parentComponent) {
		// The stored type goes first, matching C4Diagram's constructor order.
		return new C4Diagram(this.diagramType, source, rootDiagram, parentComponent);
	}

}
