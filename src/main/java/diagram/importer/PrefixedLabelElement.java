/*
 * Builds an element whose display text may carry an id and a kind. A braced display such as
 * "{D12|Customer}" yields a kind from the prefix (D 0, M 1, T 2, T(M) 3), the rest of the prefix
 * as dfId, and the part after the bar as text. Otherwise, a multi-line display whose first line
 * parses as a number supplies that line as dfId, with the remaining lines as text. The element is
 * built from that text; dfId is stored as a string property and kind is set on typed elements.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;
import app.account.validation.ModelElement;
import diagram.model.ModelTypedElement;
import app.diagram.parse.LabelParser;
import app.diagram.parse.TextBlock;
import app.log.ErrorLog;
import app.diagram.DiagramElement2;

public class PrefixedLabelElement extends ElementBuilder {
    private final String elementType;
    private final String elementStereotype;

    public PrefixedLabelElement(DiagramContext context, JsonObject json, String uid, String elementType, String elementStereotype) {
        super(context, json, uid);
        this.elementType = elementType;
        this.elementStereotype = elementStereotype;
    }

    /**
     * Expects a non-null string; the brace-and-bar form is the only one split into id and text.
     */
    private static boolean isPrefixedDisplay(String s) {
        return s.startsWith("{") && s.endsWith("}") && s.contains("|");
    }

    @Override
    protected BuildResult createResult() {
        TextBlock textBlock = LabelParser.parseText(json, "display");
        String dfId = null;
        Integer kind = null;
        if (isPrefixedDisplay(textBlock.joinLines(true).text)) {
            String display = textBlock.joinLines(true).text;
            // The -1 limit keeps trailing empty parts, so "{D1|}" still yields a second element
            // and values[1] is always present.
            String[] values = display.substring("{".length(), display.length() - "}".length()).split("\\|", -1);
            String label = values[0].trim();
            // the id part may start with an "<id>" marker
            if (label.startsWith("<id>")) {
                label = label.substring("<id>".length()).trim();
            }
            // Example: "{<id> M7 | Orders}" gives label "M7", so kind 1, dfId "7" and text
            // "Orders". A label with no known prefix leaves kind and dfId null.
            if (label.startsWith("D")) {
                kind = 0;
                dfId = label.substring("D".length());
            } else if (label.startsWith("M")) {
                kind = 1;
                dfId = label.substring("M".length());
            } else if (label.startsWith("T(M)")) {
                kind = 3;
                dfId = label.substring("T(M)".length());
            } else if (label.startsWith("T")) {
                kind = 2;
                dfId = label.substring("T".length());
            }
            textBlock = LabelParser.parseLine(values[1].trim());
        } else if (textBlock.lines.length > 1) {
            // Example: lines "1.2", "Read data", "x" give dfId "1.2" and text "Read data" joined
            // with "x". A non-numeric first line is logged and the block stays unchanged.
            try {
                // a numeric first line is taken as the id, the second line as the text
                Float.parseFloat(textBlock.lines[0].text);
                dfId = textBlock.lines[0].text;
                TextBlock[] lines = new TextBlock[textBlock.lines.length - 2];
                System.arraycopy(textBlock.lines, 2, lines, 0, lines.length);

                textBlock = new TextBlock(textBlock.lines[1].text, textBlock.lines[1].style, lines).joinLines(true);
            } catch (Exception e) {
                ErrorLog.log(e);
            }
        }

        BuildResult result = super.buildResult(elementType, textBlock.text, elementStereotype);
        ModelElement modelElement = result.modelElement;
        DiagramElement2 diagramElement = (DiagramElement2) result.diagramElement;
        // Setting dfId assumes the build produced a model element.
        if (dfId != null) {
            modelElement.setModelPropertyAsString("dfId", dfId);
        }
        if (kind != null && modelElement instanceof ModelTypedElement) {
            ((ModelTypedElement) modelElement).setKind(kind);
        }

        diagramElement.setAlignedFirst(true);
        return result;
    }
}
