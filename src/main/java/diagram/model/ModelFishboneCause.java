package diagram.model;

import app.account.validation.ModelElement;

/**
 * A main cause of a fishbone diagram (model type "FishboneCategory"): a bone on the regular
 * side (direction 0) or on the reverse side (direction 1) of the spine, with its causes.
 */
public class ModelFishboneCause extends ModelElement {
  public ModelFishboneCause(String modelType, String name) {
    super(modelType, name);
  }

  public ModelFishboneCause setExpanded(boolean expanded) {
    setModelProperty("expanded", expanded);
    return this;
  }

  public void addChild(ModelFishboneSubCause cause) {
    super.addChild(cause);
  }

  public void setDirection(int direction) {
    setModelProperty("direction", direction);
  }
}
