package diagram.asm;

import com.google.gson.JsonObject;

import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;
import diagram.importer.LinkElement;

/**
 * Builds a Dependency LinkElement for each deployment-diagram link routed to it.
 */
class DependencyFactory extends ElementConsumer {
	final DeploymentDiagram owner;
	DependencyFactory(DeploymentDiagram owner, DiagramContext context){
		super(context);
		this.owner = owner;
	}
	@Override public ElementBuilder createBuilder(DiagramContext context, JsonObject json) {
		// Whichever of manifest or deploy findMatchingEntry finds in the link is passed on as the
		// LinkElement's readyProperty.
		String rp = ElementBuilder.findMatchingEntry(json, "manifest", "deploy");
		return new LinkElement(context, json, "Dependency", "Dependency", rp);
	}
}
