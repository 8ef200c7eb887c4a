package diagram.asm;

import com.google.gson.JsonObject;

import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;
import diagram.importer.SimpleElement;

/**
 * Builds Node elements, passing the matched shape name as the readyProperty.
 */
class NodeFactory extends ElementConsumer {
	final DeploymentDiagram owner;
	NodeFactory(DeploymentDiagram owner, DiagramContext context){
		super(context);
		this.owner = owner;
	}
	@Override public ElementBuilder createBuilder(DiagramContext context, JsonObject json) {
		// This is "cloud", "database", or findMatchingShapeName's result when neither matches, for
		// example for a plain node shape.
		String shapeName = ElementBuilder.findMatchingShapeName(json, "cloud", "database");
		return new SimpleElement(context, json, "Node", "Node", shapeName);
	}
}
