/*
 * Decides how an association link from the imported JSON is built. Both ends are found in the
 * DiagramContext by entity1Uid and entity2Uid. A component end paired with a StructuredInterface
 * end yields a Realization LinkElement, and anything else yields AssociationEnds.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import diagram.importer.AssociationEnds;
import diagram.importer.ComponentShape;
import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;
import diagram.importer.LinkElement;
import diagram.importer.SimpleElement;
import app.diagram.parse.JsonHelper;

public class AssociationLinkFactory extends ElementConsumer {

	public AssociationLinkFactory(DiagramContext context) {
		super(context);
	}
	private boolean isComponentEnd(ElementBuilder b1) {
		if (b1 instanceof ComponentShape) {
			return true;
		} else if (b1 instanceof SimpleElement) {
			return "Component".equals(((SimpleElement)b1).elementType);
		} else {
			return false;
		}
	}
	private boolean isStructuredInterfaceEnd(ElementBuilder b2) {
		if (b2 instanceof SimpleElement) {
			return "StructuredInterface".equals(((SimpleElement)b2).elementStereotype);
		} else {
			return false;
		}
	}
	@Override
	public ElementBuilder createBuilder(DiagramContext context, JsonObject json) {
		// A component linked to a structured interface becomes a realization
		try {
			String e1uid = JsonHelper.getString(json, "entity1Uid");
			String e2uid = JsonHelper.getString(json, "entity2Uid");
			ElementBuilder b1 = context.findElement(e1uid);
			ElementBuilder b2 = context.findElement(e2uid);
			// reverse is true when entity1 is the component. componentEnd then holds the opposite
			// end, which is the one tested for the StructuredInterface stereotype, and a null end
			// simply fails that test.
			boolean reverse = false;
			ElementBuilder componentEnd;
			if (isComponentEnd(b1)) {
				componentEnd = b2;
				reverse = true;
			} else if (isComponentEnd(b2)) {
				componentEnd = b1;
			} else {
				componentEnd = null;
			}
			if (isStructuredInterfaceEnd(componentEnd)) {
				return new LinkElement(context, json, reverse, "Realization", "Realization", null);
			}
		} catch (Exception ex){
		}
		// Reached when no realization applies, including when a lookup or check throws.
		return new AssociationEnds(context, json);
	}

}
