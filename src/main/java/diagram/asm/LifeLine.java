/*
 * Builds a timing diagram lifeline as a TimingLifeLine element named by the joined display text,
 * with the player's type as its stereotype. It is placed by counting the graphic children of its
 * parent frame, so it must have a parent whose graphic node already exists.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import app.diagram.parse.JsonHelper;
import app.diagram.parse.LabelParser;
import app.model.DiagramElement;
import diagram.importer.ElementBuilder;

/**
 * The lifeline of one player of a timing diagram, under the ones before it in the frame. The
 * player's kind, concise or robust, becomes its stereotype.
 */
class LifeLine extends ElementBuilder {

	LifeLine(DiagramContext context, JsonObject data) {
		super(context, data, JsonHelper.getString(data, "uid"));
	}

	// Lifelines are 400 by 60 with a 20 pixel gap; the first starts 40 below the frame's top.
	@Override
	protected BuildResult createResult() {
		BuildResult result = buildResult("TimingLifeLine", LabelParser.parseText(this.json, "display").joinLines(true).text, "TimingLifeLine");
		// A player with no type is treated as robust.
		getStereotype(result.modelElement, JsonHelper.getString(this.json, "type", "robust"), this.modelFactory);
		// The parent's graphic node is read here, so the parent must already have been built.
		DiagramElement frame = getParent2().getGraphicNode();
		// The index is the frame's child count minus one. With three children the index is 2, so
		// the lifeline's top is 40 + 80 × 2 = 200 below the frame's top.
		int index = frame.getChildren().length - 1;
		result.graphic.setBounds(frame.getX() + 20, frame.getY() + 40 + 80 * index, 400, 60);
		return result;
	}
}
