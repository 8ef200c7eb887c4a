/*
 * Consumer that creates a TableElement for each JSON object, using the object's "uid" as the
 * builder id.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.DiagramContext;
import app.diagram.parse.JsonHelper;

public class TableElementFactory extends ElementConsumer {
    public TableElementFactory(DiagramContext context) {
        super(context);
    }

    @Override
    public ElementBuilder createBuilder(DiagramContext context, JsonObject json) {
        return new TableElement(context, json, JsonHelper.getString(json, "uid"));
    }
}
