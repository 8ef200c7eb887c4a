/*
 * Consumer whose createBuilder turns each incoming JSON object into a ContainmentLink bound to the
 * given context.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.DiagramContext;

public class ContainmentLinkFactory extends ElementConsumer {
    public ContainmentLinkFactory(DiagramContext context) {
        super(context);
    }

    @Override
    public ElementBuilder createBuilder(DiagramContext context, JsonObject json) {
        return new ContainmentLink(context, json);
    }
}
