/*
 * Stores whether its causes are shown as the "expanded" model property; FishboneBranch extends it
 * for the head.
 */
package diagram.model;

import app.account.validation.ModelElement;

/**
 * An element of a fishbone diagram that holds its main causes, the bones of its spine.
 */
public class ModelFishboneCategory extends ModelElement {
  public ModelFishboneCategory(String modelType, String name) {
    super(modelType, name);
  }

  /** Shows the causes under the element, or hides them. */
  public ModelFishboneCategory setExpanded(boolean expanded) {
    setModelProperty("expanded", expanded);
    // Returns itself so the call can be chained.
    return this;
  }
}
