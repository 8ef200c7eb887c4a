/*
 * Builds a plain element named from the JSON "display" text, with optional prefix stripping and
 * then optional line joining. The element is built from that text with the fixed type and
 * stereotype. The optional property name is applied, and the diagram element is aligned to the
 * first side or, after clearFirstSide, to the last. The chained setters and clearFirstSide must
 * run before the build to take effect.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;
import app.account.validation.ModelElement;
import app.diagram.parse.JsonHelper;
import app.diagram.parse.LabelParser;
import app.diagram.parse.TextBlock;
import app.diagram.DiagramElement2;

public class SimpleElement extends ElementBuilder {
    public final String elementType;
    public final String elementStereotype;
    private final String propertyName;
    /**
     * By default the text is not stripped, is joined into one line, and is aligned to the first
     * side.
     */
    private boolean trimDisplay = false;
    private boolean wrapDisplay = true;
    private boolean useFirstSide = true;

    public SimpleElement(DiagramContext context, JsonObject json, String elementType, String elementStereotype, String propertyName) {
        super(context, json, JsonHelper.getString(json, "uid"));
        this.elementType = elementType;
        this.elementStereotype = elementStereotype;
        this.propertyName = propertyName;
    }

    public SimpleElement trimDisplay(boolean trimDisplay) {
        this.trimDisplay = trimDisplay;
        return this;
    }

    public SimpleElement wrapDisplay(boolean wrapDisplay) {
        this.wrapDisplay = wrapDisplay;
        return this;
    }

    /**
     * One-way switch with no return value, so it cannot be chained.
     */
    public void clearFirstSide() {
        useFirstSide = false;
    }

    protected TextBlock buildDisplay() {
        TextBlock textBlock = LabelParser.parseText(json, "display");
        // Stripping runs before joining; with wrapping off, the block's text is used as stripped
        // or parsed.
        if (trimDisplay) {
            textBlock = textBlock.stripPrefix();
        }
        if (wrapDisplay) {
            textBlock = textBlock.joinLines(true);
        }
        return textBlock;
    }

    @Override
    protected BuildResult createResult() {
        TextBlock textBlock = buildDisplay();
        BuildResult result = super.buildResult(elementType, textBlock.text, elementStereotype);

        ModelElement modelElement = result.modelElement;
        DiagramElement2 diagramElement = (DiagramElement2) result.diagramElement;
        // Both steps are guarded, so a build that yields no model or diagram element still returns
        // normally.
        if (modelElement != null) {
            applyStereotype(modelElement, propertyName, modelFactory);
        }
        if (diagramElement != null) {
            if (useFirstSide) {
                diagramElement.setAlignedFirst(true);
            } else {
                diagramElement.setAlignedLast(true);
            }
        }
        return result;
    }

}
