/*
 * Consumer whose createBuilder turns each incoming JSON object into a ForeignKeyLink bound to the
 * given context.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.DiagramContext;

public class ForeignKeyLinkFactory extends ElementConsumer {
    public ForeignKeyLinkFactory(DiagramContext context) {
        super(context);
    }

    @Override
    public ElementBuilder createBuilder(DiagramContext context, JsonObject json) {
        return new ForeignKeyLink(context, json);
    }
}
