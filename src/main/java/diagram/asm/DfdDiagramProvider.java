package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;

import diagram.data.DataModel;

/**
 * Diagram factory bound to one DfdNotation; every diagram it creates uses that notation, so each
 * notation needs its own provider instance.
 */
public class DfdDiagramProvider implements DiagramFactory2 {
	private final DfdNotation notation;
	public DfdDiagramProvider(DfdNotation notation) {
		this.notation = notation;
	}
	@Override
	public BaseDiagram createDiagram(DataModel source, JsonObject rootDiagram, Component parentComponent) {
		return new DataFlowDiagram(this.notation, source, rootDiagram, parentComponent);
	}
}
