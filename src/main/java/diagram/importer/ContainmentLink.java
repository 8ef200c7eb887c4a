/*
 * Builds a containment connector as a non-reversed link with stereotype "Containment" and no
 * element type or property name, then calls markNested.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.DiagramContext;

public class ContainmentLink extends LinkElement {
    public static final String CONTAINMENT_TYPE = "_Containment";

    public ContainmentLink(DiagramContext context, JsonObject json) {
        super(context, json, false, null, "Containment", null);
        super.markNested();
    }

}
