/*
 * Specialises the generic element builder so that its built shape node gets shape kind 1 and a
 * fixed size instead of automatic sizing. StateElementFactory creates it for the Fork and Join
 * labels.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import diagram.importer.SimpleElement;
import diagram.shape.ShapeNode;

class ForkJoinElement extends SimpleElement {

	final StateElementFactory factory;

	ForkJoinElement(StateElementFactory factory, DiagramContext context, JsonObject elementData, String shapeName, String elementName, String param) {
		super(context, elementData, shapeName, elementName, param);
		this.factory = factory;
	}

	// Fork and join nodes are drawn as a fixed 60x12 bar
	@Override
	protected BuildResult createResult() {
		BuildResult result = super.createResult();
		// The cast requires the base result's graphic node to be a ShapeNode; any other node type
		// throws ClassCastException here.
		ShapeNode node = (ShapeNode) result.graphicNode;
		node.setShapeKind(1);
		node.setAutoSize(false);
		node.setWidth(60);
		node.setHeight(12);
		return result;
	}
}
