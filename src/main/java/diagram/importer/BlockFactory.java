/*
 * Creates a BlockTranslator for each JSON element, using the element's "uid" value as the
 * builder's uid.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.DiagramContext;
import app.diagram.parse.JsonHelper;

public class BlockFactory extends ElementConsumer {
	public BlockFactory(DiagramContext context) {
		super(context);
	}
	@Override public ElementBuilder createBuilder(DiagramContext context, JsonObject json) {
		return new BlockTranslator(context, json, JsonHelper.getString(json, "uid"));
	}
}
