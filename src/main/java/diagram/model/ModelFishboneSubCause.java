/*
 * Keeps "expanded" and "direction" as model properties; ModelFishboneCause extends it for main
 * causes.
 */
package diagram.model;

import app.account.validation.ModelElement;

/**
 * A cause of a fishbone diagram (model type "FishboneCause") under a main cause or under
 * another cause, with its own causes.
 */
public class ModelFishboneSubCause extends ModelElement {
  public ModelFishboneSubCause(String modelType, String name) {
    super(modelType, name);
  }

  public ModelFishboneSubCause setExpanded(boolean expanded) {
    setModelProperty("expanded", expanded);
    // Returns itself so the call can be chained.
    return this;
  }

  public void setDirection(int direction) {
    // Any int is stored; 0 and 1 are the sides named for main causes.
    setModelProperty("direction", direction);
  }
}
