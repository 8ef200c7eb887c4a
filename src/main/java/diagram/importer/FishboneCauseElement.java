/*
 * Builds one fishbone element from JSON and hooks it under its parent's model element. The
 * stereotype is FishboneCategory when the parent's model element is a category and FishboneCause
 * otherwise, and the name is the text of the JSON "label" field. The result comes from
 * buildResultOrReuse rather than always being created fresh. createResult then expands the parent,
 * adds the new element as its child and sets the element's direction, so the parent builder's
 * model element must already exist when this runs.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;
import app.account.validation.ModelElement;
import diagram.model.ModelFishboneCategory;
import diagram.model.ModelFishboneCause;
import diagram.model.ModelFishboneSubCause;
import app.diagram.parse.LabelParser;

public class FishboneCauseElement extends ElementBuilder {
    /**
     * Fixed at construction and read only in createResult when choosing a cause's direction.
     */
    private boolean regular;

    public FishboneCauseElement(DiagramContext context, JsonObject json, String uid, boolean regular) {
        super(context, json, uid);
        this.regular = regular;
    }

    @Override
    public void resolveLinks() {
        super.resolveLinks();
    }

    @Override
    protected BuildResult createResult() {
        String stereotype;
        // The parent builder is dereferenced without a check, so it must be present; a null parent
        // model element falls through to the FishboneCause stereotype and skips attachment below.
        ElementBuilder parent = getParentBuilder();
        ModelElement parentElement = parent.getModelElement();
        if (parentElement instanceof ModelFishboneCategory) {
            stereotype = "FishboneCategory";
        } else {
            stereotype = "FishboneCause";
        }

        String elementType = null;
        BuildResult result = super.buildResultOrReuse(stereotype, LabelParser.parseText(json, "label").text, elementType, true);
        ModelElement modelElement = result.modelElement;

        // Each branch expands the parent and adds the new element as its child. The casts require
        // the built element to be the matching child type; any parent that is neither category nor
        // cause is treated as a sub-cause, so an unexpected type throws ClassCastException.
        if (parentElement != null) {
            if (parentElement instanceof ModelFishboneCategory) {
                ((ModelFishboneCategory)parentElement).setExpanded(true).addChild((ModelFishboneCause)modelElement);
            } else if (parentElement instanceof ModelFishboneCause) {
                ((ModelFishboneCause)parentElement).setExpanded(true).addChild((ModelFishboneSubCause)modelElement);
            } else {
                ((ModelFishboneSubCause)parentElement).setExpanded(true).addChild((ModelFishboneSubCause)modelElement);
            }

        }
        if (modelElement instanceof ModelFishboneCause) {
            // Causes get 0 when regular is set and 1 otherwise. Sub-causes always get 0.
            int direction = regular ? 0 : 1;
            ((ModelFishboneCause)modelElement).setDirection(direction);
        } else if (modelElement instanceof ModelFishboneSubCause) {
            ((ModelFishboneSubCause)modelElement).setDirection(0);
        }

        return result;
    }
}
