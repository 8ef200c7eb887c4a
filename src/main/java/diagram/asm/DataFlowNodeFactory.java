package diagram.asm;

import com.google.gson.JsonObject;

import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;

/**
 * Consumer for data flow links: each JSON link becomes a DataFlowLinkFactory builder typed with
 * the owning diagram's notation flow class and stereotype, with no readyProperty.
 */
class DataFlowNodeFactory extends ElementConsumer {
	final DataFlowDiagram owner;
	DataFlowNodeFactory(DataFlowDiagram owner, DiagramContext context) {
		super(context);
		this.owner = owner;
	}
	@Override
	public ElementBuilder createBuilder(DiagramContext context, JsonObject json) {
		return new DataFlowLinkFactory(this, context, json, this.owner.notation.dataFlowClass, this.owner.notation.dataFlowStereotype, null);
	}
}
