package diagram.asm;

import com.google.gson.JsonObject;

import diagram.importer.LinkElement;
import app.diagram.parse.JsonHelper;
import diagram.model.DirectedLinkEndA;
import diagram.model.DirectedLinkEndB;
import diagram.model.DirectedLinkEndC;
import diagram.model.DirectedLinkEndD;

/**
 * Builds a data flow link and, when the link's linkArg.dir is both, marks the resulting model
 * element as bidirectional.
 */
class DataFlowLinkFactory extends LinkElement {
	final DataFlowNodeFactory owner;
	DataFlowLinkFactory(DataFlowNodeFactory owner, DiagramContext context, JsonObject json, String elementType, String elementStereotype, String readyProperty) {
		super(context, json, elementType, elementStereotype, readyProperty);
		this.owner = owner;
	}
	@Override
	protected BuildResult createResult() {
		// The base LinkElement builds the element first, and the flag is applied to that result.
		BuildResult result = super.createResult();
		// A missing dir reads as null, leaving the link one-way. Only the four DirectedLinkEnd
		// types can take the flag; any other model element is returned unchanged.
		if ("both".equals(JsonHelper.getStringAt(this.json, new String[]{"linkArg","dir"}, null))){
			if (result.modelElement instanceof DirectedLinkEndA) {
				((DirectedLinkEndA)result.modelElement).setBothDirections(true);
			} else if (result.modelElement instanceof DirectedLinkEndB) {
				((DirectedLinkEndB)result.modelElement).setBothDirections(true);
			} else if (result.modelElement instanceof DirectedLinkEndC) {
				((DirectedLinkEndC)result.modelElement).setBothDirections(true);
			} else if (result.modelElement instanceof DirectedLinkEndD) {
				((DirectedLinkEndD)result.modelElement).setBothDirections(true);
			}
		}
		return result;
	}
}
