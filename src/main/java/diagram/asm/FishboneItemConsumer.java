package diagram.asm;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import diagram.importer.ElementBuilder;
import diagram.importer.FishboneCauseElement;
import app.diagram.parse.JsonHelper;

/**
 * Adds one fishbone cause per JSON child under a fixed parent, then recurses through the owning
 * diagram for that cause's own children.
 */
class FishboneItemConsumer implements Consumer<JsonElement> {
	final FishboneDiagram owner;
	/**
	 * Shared by every consumer working on the same list, so numbering runs across the whole list.
	 */
	final AtomicInteger order;
	final String causeCodeName;
	final DiagramContext diagram;
	final boolean regular;
	final ElementBuilder parent;
	FishboneItemConsumer(FishboneDiagram owner, AtomicInteger order, String causeCodeName, DiagramContext diagram, boolean regular, ElementBuilder parent) {
		this.owner = owner;
		this.order = order;
		this.causeCodeName = causeCodeName;
		this.diagram = diagram;
		this.regular = regular;
		this.parent = parent;
	}

	public void addElement(JsonElement child) {
		// Removed items still take up a position in the numbering
		this.order.addAndGet(1);
		JsonObject json = child.getAsJsonObject();
		if (JsonHelper.getBoolean(json, "isRemoved")) {
			return;
		}
		// The code is the prefix plus a 1-based position; for example, prefix 0-regular- and order
		// 1 give 0-regular-2.
		String causeCode = this.causeCodeName + (this.order.get() + 1);
		ElementBuilder item = new FishboneCauseElement(this.diagram, json, causeCode, this.regular);
		item.setParent(this.parent);
		this.diagram.addElement(item);
		// Children get a fresh counter and the new item's uid plus a dash as their prefix, so
		// numbering restarts at 1 under each cause.
		this.owner.addChildren(JsonHelper.getArray(json, "children"), this.diagram, item, item.uid + "-", this.regular, new AtomicInteger(-1));
	}

	@Override
	public void accept(JsonElement child) {
		addElement(child);
	}
}
