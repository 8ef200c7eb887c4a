package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;

import diagram.data.DataModel;

/**
 * Factory for deployment diagrams; each createDiagram call returns a new DeploymentDiagram for the
 * given model and JSON.
 */
public class DeploymentDiagramProvider implements DiagramFactory2 {
	@Override
	public BaseDiagram createDiagram(DataModel source, JsonObject rootDiagram, Component parentComponent) {
		return new DeploymentDiagram(source, rootDiagram, parentComponent);
	}
}
