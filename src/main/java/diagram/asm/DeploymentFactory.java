package diagram.asm;

import com.google.gson.JsonObject;

import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;
import diagram.importer.LinkElement;

/**
 * Builds Deployment links, always passing true for the boolean LinkElement argument that
 * AssociationLinkFactory uses as its reverse flag.
 */
class DeploymentFactory extends ElementConsumer {
	final DeploymentDiagram owner;
	DeploymentFactory(DeploymentDiagram owner, DiagramContext context){
		super(context);
		this.owner = owner;
	}
	@Override public ElementBuilder createBuilder(DiagramContext context, JsonObject json) {
		return new LinkElement(context, json, true, "Deployment", "Deployment", null);
	}
}
