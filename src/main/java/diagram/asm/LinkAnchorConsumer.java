/*
 * Turns each linkAnchors entry into a DurationConstraintElement builder that receives the shared
 * registry, is parented to the given parent and is added to the context. Unlike
 * InteractionElementConsumer, it does no kind lookup and no isRemoved check.
 */
package diagram.asm;

import com.google.gson.JsonElement;

import diagram.importer.DurationConstraintElement;
import diagram.importer.ElementBuilder;

import java.util.function.Consumer;

class LinkAnchorConsumer implements Consumer {

	final DiagramContext context;
	final InteractionRegistry registry;
	final ElementBuilder parent;
	final InteractionDiagram owner;

	LinkAnchorConsumer(InteractionDiagram owner, DiagramContext context, InteractionRegistry registry, ElementBuilder parent) {
		this.owner = owner;
		this.context = context;
		this.registry = registry;
		this.parent = parent;
	}

	public void createLinkAnchor(JsonElement data) {
		ElementBuilder builder = new DurationConstraintElement(this.context, data.getAsJsonObject(), this.registry);
		builder.setParent(parent);
		context.addElement(builder);
	}

	@Override
	public void accept(Object data) {
		createLinkAnchor((JsonElement) data);
	}
}
