/*
 * Turns each JSON array entry into a builder. Entries flagged isRemoved are dropped, the owning
 * diagram maps the entry to a kind, and the factory registered under that kind creates the
 * builder, which is then parented and added to the context.
 */
package diagram.asm;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.diagram.parse.JsonHelper;
import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;

import java.util.Map;
import java.util.function.Consumer;

class InteractionElementConsumer implements Consumer {

	final DiagramContext context;
	final ElementBuilder parent;
	final Map factories;
	final InteractionDiagram owner;

	InteractionElementConsumer(InteractionDiagram owner, DiagramContext context, ElementBuilder parent, Map factories) {
		this.owner = owner;
		this.context = context;
		this.parent = parent;
		this.factories = factories;
	}

	public void createElement(JsonElement data) {
		// getAsJsonObject throws for any entry that is not a JSON object.
		JsonObject elementData = data.getAsJsonObject();
		if (JsonHelper.getBoolean(elementData, "isRemoved")) {
			return;
		}
		String kind = owner.getElementKind(elementData, context, parent);
		// A null kind, a kind with no factory, or a factory that returns null all add nothing and
		// raise no error.
		ElementConsumer factory = kind == null ? null : ((ElementConsumer) this.factories.get(kind));
		ElementBuilder builder = factory == null ? null : factory.createBuilder(context, elementData);
		if (builder != null) {
			builder.setParent(parent);
			context.addElement(builder);
		}
	}

	@Override
	public void accept(Object data) {
		// The Consumer is raw, so each entry is cast to JsonElement, which every JsonArray entry
		// is.
		createElement((JsonElement) data);
	}
}
