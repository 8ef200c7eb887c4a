/*
 * Builds a connector's model and diagram elements from link JSON. The name comes from the
 * "display" text, falling back to the parsed label. The configured property name and, for
 * non-deferred builders, the label's extra names are then applied through applyStereotype.
 * Qualifiers under "linkArg" become end labels for a ModelLink or multiplicities for a
 * ModelAssociation. The two shorter constructors read "uid", "entity1Uid" and "entity2Uid" from
 * the JSON and chain to the full one. Subclasses hook in by overriding resolveDisplay,
 * extraPropertyNames or createResult.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;
import app.account.validation.ModelAssociation;
import app.account.validation.ModelClassifier;
import app.account.validation.ModelElement;
import diagram.model.ModelEnumProperty;
import diagram.model.ModelLink;
import app.account.validation.ModelProperty;
import app.diagram.parse.JsonHelper;
import app.diagram.parse.LabelParser;
import app.diagram.parse.TextBlock;
import diagram.util.StringMatcher;
import app.model.DiagramElement;

public class LinkElement extends ConnectorTranslator {
    /**
     * Passed to buildResult together with stereotype.
     */
    protected final String elementType;
    protected final String stereotype;
    /**
     * Applied to the built element through applyStereotype; may be null.
     */
    protected final String propertyName;

    /**
     * Passed to joinLines only when the name falls back to the label.
     */
    private boolean useDefaultDisplay = true;

    public LinkElement(DiagramContext context, JsonObject json, String elementType, String stereotype, String propertyName) {
        this(context, json, false, elementType, stereotype, propertyName);
    }

    public LinkElement(DiagramContext context, JsonObject json, boolean reverse, String elementType, String stereotype, String propertyName) {
        this(context, json, reverse, elementType, stereotype, propertyName,
                JsonHelper.getString(json, "uid"),
                JsonHelper.getString(json, "entity1Uid"),
                JsonHelper.getString(json, "entity2Uid"));
    }

    public LinkElement(DiagramContext context, JsonObject json, boolean reverse, String elementType, String stereotype, String propertyName, String id, String entity1Uid, String entity2Uid) {
        super(context, json, id, entity1Uid, entity2Uid, reverse);
        this.elementType = elementType;
        this.stereotype = stereotype;
        this.propertyName = propertyName;
    }

    /**
     * Returns this for chaining; it only affects builds that run after the call.
     */
    public final LinkElement disableDefaultDisplay() {
        useDefaultDisplay = false;
        return this;
    }

    /**
     * A non-empty "display" text wins; for a null or empty one, the label's text is joined using
     * useDefaultDisplay.
     */
    protected TextBlock resolveDisplay() {
        TextBlock textBlock = LabelParser.parseText(json, "display");
        if (textBlock.text == null || textBlock.text.length() == 0) {
            textBlock = LabelParser.parseLabel(json).text.joinLines(useDefaultDisplay);
        }
        return textBlock;
    }

    /**
     * Names parsed from the label, applied after the build unless the builder is deferred.
     */
    protected String[] extraPropertyNames() {
        return LabelParser.parseLabel(json).names;
    }

    @Override
    protected BuildResult createResult() {
        TextBlock textBlock = resolveDisplay();
        BuildResult result = super.buildResult(elementType, textBlock.text, stereotype);
        ModelElement modelElement = result.modelElement;
        DiagramElement diagramElement = result.diagramElement;
        // With no model element, both stereotype steps and both qualifier branches are skipped;
        // only the diagram alignment below runs, and that needs a non-null diagram element.
        if (modelElement != null) {
            applyStereotype(modelElement, propertyName, modelFactory);
            if (!deferred) {
                for (String name : extraPropertyNames()) {
                    applyStereotype(modelElement, name, modelFactory);
                }
            }
        }
        if (modelElement instanceof ModelLink) {
            ModelLink modelLink = (ModelLink) modelElement;
            // qualifier1 belongs to the from end and qualifier2 to the to end; a missing value
            // becomes null and is ignored downstream.
            String qualifier1 = JsonHelper.getStringAt(json, new String[]{"linkArg", "qualifier1"}, null);
            String qualifier2 = JsonHelper.getStringAt(json, new String[]{"linkArg", "qualifier2"}, null);
            applyEndLabel(modelLink.getFrom(), qualifier1);
            applyEndLabel(modelLink.getTo(), qualifier2);
        } else if (modelElement instanceof ModelAssociation) {
            String qualifier1 = JsonHelper.getStringAt(json, new String[]{"linkArg", "qualifier1"}, null);
            String qualifier2 = JsonHelper.getStringAt(json, new String[]{"linkArg", "qualifier2"}, null);
            // The returned flag is ignored here, so a qualifier that cannot be stored is dropped.
            applyMultiplicity(modelElement, "fromMultiplicity", qualifier1);
            applyMultiplicity(modelElement, "toMultiplicity", qualifier2);
        }
        diagramElement.setAlignedLast(true);
        return result;
    }

    /**
     * Null or empty qualifiers change nothing. On a classifier end the qualifier is first tried as
     * the "multiplicity" enum value; if that fails, or the end is not a classifier, it becomes the
     * end's name.
     */
    private static void applyEndLabel(ModelElement modelElement, String qualifier1) {
        if (qualifier1 == null || qualifier1.length() == 0) {
            return;
        }
        String propertyName = null;
        if (modelElement instanceof ModelClassifier) {
            propertyName = "multiplicity";
        }
        if (propertyName == null || !applyMultiplicity(modelElement, propertyName, qualifier1)) {
            modelElement.setName(qualifier1);
        }
    }

    /**
     * Returns true only when the named property is an enum property and the qualifier was stored
     * in it. It is stored when it is among the enum's values or passes the "many" and shape test
     * below. For example, "1..n" absent from the values is rejected, which makes applyEndLabel
     * fall back to the name.
     */
    private static boolean applyMultiplicity(ModelElement modelElement, String propertyName, String qualifier1) {
        if (qualifier1 == null || qualifier1.length() == 0) {
            return false;
        }
        ModelProperty property = propertyName == null ? null : modelElement.getModelPropertyByName(propertyName);
        if (property instanceof ModelEnumProperty) {
            String[] values = ((ModelEnumProperty) property).getValues();
            if (new StringMatcher<>(values).contains(qualifier1)) {
                ((ModelEnumProperty) property).setValue(qualifier1);
                return true;
            } else if (qualifier1.toLowerCase().equals("many")
                    // also accepts values that are not shaped like a numeric range
                    || qualifier1.toLowerCase().matches("^(?!\\d+\\.\\.(\\\\d+|n|\\\\*)?$).*")
            ) {
                ((ModelEnumProperty)property).setValue(qualifier1);
                return true;
            }
        }
        return false;
    }
}
