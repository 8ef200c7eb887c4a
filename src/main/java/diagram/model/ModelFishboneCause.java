/*
 * Adds nothing to ModelFishboneSubCause; the model type comes from the caller and the side from
 * setDirection.
 */
package diagram.model;

/**
 * A main cause of a fishbone diagram (model type "FishboneCategory"): a bone on the regular
 * side (direction 0) or on the reverse side (direction 1) of the spine, with its causes.
 */
public class ModelFishboneCause extends ModelFishboneSubCause {
  public ModelFishboneCause(String modelType, String name) {
    super(modelType, name);
  }
}
