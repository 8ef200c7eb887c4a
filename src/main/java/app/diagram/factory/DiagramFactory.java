/*
 * Implements DiagramFactory2 for one diagram kind. It stores the kind's DiagramModel, and each
 * createDiagram call builds a fresh NamedElementDiagram over the given data model, root diagram
 * JSON and parent component.
 */
package app.diagram.factory;

import com.google.gson.JsonObject;

import java.awt.Component;

import alvotor.diagram.DiagramModel;
import diagram.asm.BaseDiagram;
import diagram.asm.DiagramFactory2;
import diagram.data.DataModel;

/**
 * Provider for a diagram kind whose element and relation types come from the kind's name maps
 * (the AlvoTor diagrams).
 */
public class DiagramFactory implements DiagramFactory2 {
	private final DiagramModel kind;
	public DiagramFactory(DiagramModel kind) {
		this.kind = kind;
	}
	@Override
	public BaseDiagram createDiagram(DataModel source, JsonObject rootDiagram, Component parentComponent) {
		return new NamedElementDiagram(this.kind, source, rootDiagram, parentComponent);
	}
}
