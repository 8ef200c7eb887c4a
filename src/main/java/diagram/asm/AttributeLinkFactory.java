package diagram.asm;

import com.google.gson.JsonObject;

import diagram.importer.AssociationEnds;
import diagram.importer.AttributeTranslator;
import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;
import diagram.importer.LinkElement;
import app.diagram.parse.JsonHelper;

/**
 * Turns a composite-structure association into a connector, a dependency or an association,
 * depending on whether each end, looked up by entity uid, is an AttributeTranslator builder.
 */
class AttributeLinkFactory extends ElementConsumer {
	final CompositeStructureDiagram owner;
	AttributeLinkFactory(CompositeStructureDiagram owner, DiagramContext context){
		super(context);
		this.owner = owner;
	}
	/**
	 * Anything that is not an AttributeTranslator, null included, counts as Class.
	 */
	private String endpointType(ElementBuilder reference){
		if (reference instanceof AttributeTranslator)
			return "Attribute";
		else 
			return "Class";
	}
	@Override public ElementBuilder createBuilder(DiagramContext context, JsonObject json) {
		String e1uid = JsonHelper.getString(json, "entity1Uid");
		String e2uid = JsonHelper.getString(json, "entity2Uid");
		ElementBuilder b1 = context.findElement(e1uid);
		ElementBuilder b2 = context.findElement(e2uid);
		String t1 = endpointType(b1);
		String t2 = endpointType(b2);
		// Two attribute ends give a StructuredConnector, exactly one gives a reversed Dependency
		// whichever end it is, and none gives AssociationEnds.
		if ("Attribute".equals(t1)) {
			if ("Attribute".equals(t2))
				return new LinkElement(context, json, "Connector", "StructuredConnector", null);
			else
				return new LinkElement(context, json, "Dependency", "Dependency", null).reverse();
		} else if ("Attribute".equals(t2)) {
			return new LinkElement(context, json, "Dependency", "Dependency", null).reverse();
		} else {
			return new AssociationEnds(context, json);
		}
	}
}
