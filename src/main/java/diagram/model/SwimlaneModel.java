/*
 * A swimlane or partition model element whose model type is chosen by the constructor, with
 * "Swimlane" as the default. It keeps two list properties, under the keys "partitions" and
 * "containedNodes", each made on request.
 */
package diagram.model;

import app.account.validation.MetaModelElementCollection;
import app.account.validation.ModelElement;

/**
 * The model element of a swimlane.
 */
public class SwimlaneModel extends ModelElement {
  public SwimlaneModel(String name) {
    super("Swimlane", name);
  }

  /** A swimlane of an activity, or one of its partitions, as the model type says. */
  public SwimlaneModel(String modelType, String name) {
    super(modelType, name);
  }

  /** The partitions of the swimlane; with create, an empty list when it has none yet. */
  public MetaModelElementCollection getPartitions(boolean create) {
    return getModelPropertyAsMetaModelElementCollection("partitions", create);
  }

  /** The nodes the partition holds; with create, an empty list when it holds none yet. */
  public MetaModelElementCollection setOwned(boolean create) {
    return getModelPropertyAsMetaModelElementCollection("containedNodes", create);
  }
}
