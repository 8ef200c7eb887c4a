/*
 * Builds a database foreign-key association by running the generic link build with type and
 * stereotype "DBForeignKey" and then refining the result. When the JSON has a "linkType" object,
 * each end's multiplicity comes from that end's decoration type and the line style decides solid
 * or dashed. These values overwrite any multiplicities the base build derived from qualifiers. The
 * base result must be a ModelAssociation or the cast fails.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;
import app.account.validation.ModelAssociation;
import app.diagram.parse.JsonHelper;
import app.diagram.parse.LabelParser;

public class ForeignKeyLink extends LinkElement {

    public ForeignKeyLink(DiagramContext context, JsonObject json) {
        super(context, json, "DBForeignKey", "DBForeignKey", null);
    }

    @Override
    protected BuildResult createResult() {
        BuildResult result = super.createResult();
        ModelAssociation modelAssociation = (ModelAssociation) result.modelElement;

        // Without a "linkType" object, the base build's multiplicities and line setting are left
        // untouched.
        JsonObject linkType = JsonHelper.getObject(json, "linkType");
        if (linkType != null) {
            // A missing decoration defaults to "NONE", which multiplicityFor maps to null.
            String decor1 = JsonHelper.getStringAt(linkType, new String[]{"decor1", "type"}, "NONE");
            String decor2 = JsonHelper.getStringAt(linkType, new String[]{"decor2", "type"}, "NONE");

            // decor1 is drawn at entity2's end, so it sets the to end; decor2 sets the from end.
            modelAssociation.setToMultiplicity(multiplicityFor(decor1));
            // Example: decor1 "CIRCLE_CROWFOOT" and decor2 "DOUBLE_LINE" give a to multiplicity of
            // "0..*" and a from multiplicity of "1".
            modelAssociation.setFromMultiplicity(multiplicityFor(decor2));

            String style = JsonHelper.getString(linkType, "style");
            if (LabelParser.isDashedLine(style)) {
                modelAssociation.setSolid(false);
            } else {
                modelAssociation.setSolid(true);
            }
        }
        return result;
    }

    /**
     * Builds the lookup table on every call; CROWFOOT and LINE_CROWFOOT both give "1..*", and any
     * unlisted type, including NONE, yields null.
     */
    private String multiplicityFor(String decorType) {
        Map<String, String> m = new HashMap<>();
        m.put("DOUBLE_LINE", "1");
        m.put("CIRCLE_LINE", "0..1");
        m.put("CIRCLE_CROWFOOT", "0..*");
        m.put("CROWFOOT", "1..*");
        m.put("LINE_CROWFOOT", "1..*");
        return m.get(decorType);
    }
}
