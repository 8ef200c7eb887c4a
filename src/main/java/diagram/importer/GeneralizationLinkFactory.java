/*
 * Picks generalization or realization for an inheritance link from the JSON line style, works out
 * direction from the end decorations and returns a plain LinkElement with no property name.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.DiagramContext;
import app.diagram.parse.JsonHelper;
import app.diagram.parse.LabelParser;

public class GeneralizationLinkFactory extends ElementConsumer {
    public GeneralizationLinkFactory(DiagramContext context) {
        super(context);
    }

    @Override
    public ElementBuilder createBuilder(DiagramContext context, JsonObject json) {
        String decor1 = JsonHelper.getStringAt(json, new String[]{"linkType", "decor1", "type"}, "NONE");
        String decor2 = JsonHelper.getStringAt(json, new String[]{"linkType", "decor2", "type"}, "NONE");
        String style = JsonHelper.getStringAt(json, new String[]{"linkType", "style"}, "");

        // Reversed only when decor1 is EXTENDS and decor2 is NONE, where a missing decoration
        // counts as NONE; EXTENDS on decor2 with NONE on decor1 keeps the original direction.
        boolean reverse = "EXTENDS".equals(decor1) && "NONE".equals(decor2);

        // a dashed line marks a realization
        String elementType;
        String elementStereotype;
        if (LabelParser.isDashedLine(style)) {
            elementType = "Realization";
            elementStereotype = "Realization";
        } else {
            elementType = "Generalization";
            elementStereotype = "Generalization";
        }

        // Type and stereotype always share the same value, and no property name is applied.
        return new LinkElement(context, json, reverse, elementType,
                elementStereotype, null);
    }
}
