/*
 * Consumer that creates a PrefixedLabelElement for each JSON object, using its "uid" and the fixed
 * type and stereotype. Each builder is marked deferred, and the builder returned by setDeferred is
 * what gets returned.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.DiagramContext;
import app.diagram.parse.JsonHelper;

public class PrefixedLabelElementFactory extends ElementConsumer {
    protected final String elementType;
    protected final String elementStereotype;

    public PrefixedLabelElementFactory(DiagramContext context, String elementType, String elementStereotype) {
        super(context);
        this.elementType = elementType;
        this.elementStereotype = elementStereotype;
    }

    @Override
    public ElementBuilder createBuilder(DiagramContext context, JsonObject json) {
        return new PrefixedLabelElement(context, json, JsonHelper.getString(json, "uid"), elementType, elementStereotype).setDeferred(true);
    }
}
