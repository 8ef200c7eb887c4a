/*
 * Adapts SimpleElement for C4 kinds, passing its one type string as both type arguments and
 * keeping a link back to the factory that made it.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import app.diagram.parse.LabelParser;
import app.diagram.parse.TextBlock;
import diagram.importer.SimpleElement;

/**
 * A C4 element named by the first line of its display that is not a sprite: "<$person>\n==
 * Customer\nBuys things" gives "Customer".
 */
class C4Element extends SimpleElement {
	final C4ElementFactory owner;
	C4Element(C4ElementFactory owner, DiagramContext context, JsonObject json, String type) {
		super(context, json, type, type, null);
		this.owner = owner;
	}
	@Override protected TextBlock buildDisplay() {
		TextBlock display = LabelParser.parseText(this.json, "display");
		for (TextBlock line : display.lines) {
			if (line.text != null && !line.text.startsWith("<$"))
				return line.stripPrefix();
		}
		// Reached when no line qualifies, e.g. a display of only "<$person>", and then the whole
		// parsed block is kept as is.
		return display;
	}
}
