/*
 * Imports a communication diagram through DiagramPopulator. resolveType makes every typed element
 * either an actor or a lifeline, getType sends every link to the message link consumer, and
 * populateDiagram registers one factory under each of these three names.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import diagram.data.DataModel;
import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;
import diagram.importer.InteractionLinkConsumer;
import diagram.importer.SimpleElementFactory;

/**
 * Importer for communication diagrams: actors and other participants become lifelines, and each
 * link between two of them carries its messages, one per line of its label ("▶ 1: order()").
 */
public class CommunicationDiagram extends DiagramPopulator {
	public CommunicationDiagram(DataModel model, JsonObject data, Component parent) {
		super(model, data, "CommunicationDiagram", parent);
	}
	@Override
	protected String resolveType(JsonObject element, DiagramContext context, ElementBuilder parent) {
		String type = super.resolveType(element, context, parent);
		// An element with neither a groupType nor a leafType has no type and is skipped, along
		// with nothing else.
		if (type == null) {
			return null;
		}
		// This is a prefix test, so any kind beginning with ACTOR is an actor; every other kind, a
		// class or participant for example, becomes a lifeline.
		return type.startsWith("ACTOR") ? "InteractionActor" : "InteractionLifeLine";
	}
	@Override
	protected String getType(JsonObject link, DiagramContext context) {
		// Every link is kept, whatever its decoration or line style; reading its label is left to
		// InteractionLinkConsumer.
		return "InteractionLifeLineLink";
	}
	@Override
	protected void populateDiagram(DiagramContext context) {
		Map<String, ElementConsumer> factories = new HashMap<>();
		factories.put("InteractionActor", new SimpleElementFactory(context, "InteractionActor", "InteractionActor"));
		factories.put("InteractionLifeLine", new SimpleElementFactory(context, "InteractionLifeLine", "InteractionLifeLine"));
		factories.put("InteractionLifeLineLink", new InteractionLinkConsumer(context));
		super.populate(context, factories);
	}
}
