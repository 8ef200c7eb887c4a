/*
 * The root of a fishbone cause tree. Its label is stored as the element name, and its descendants
 * are gathered by walking getChildren.
 */
package diagram.model;

import app.account.validation.MetaModelElementCollection;
import app.account.validation.ModelElement;

/**
 * The head of a fishbone diagram: the problem, labelled, that its causes lead to.
 */
public class FishboneBranch extends ModelFishboneCategory {
  public FishboneBranch(String modelType, String name) {
    super(modelType, name);
  }

  public void setLabel(String label) {
    // The label and the name are the same value, so renaming the element changes the label.
    setName(label);
  }

  /** The causes under the head: all of them with recursive set, else the main causes only. */
  public MetaModelElementCollection getDescendants(boolean recursive) {
    MetaModelElementCollection descendants = new MetaModelElementCollection();
    addDescendants(this, recursive, descendants);
    return descendants;
  }

  private static void addDescendants(ModelElement element, boolean recursive,
      MetaModelElementCollection descendants) {
    for (ModelElement child : element.getChildren()) {
      // The walk is depth first, each child before its own children: for a head with A (holding
      // a1) and B, recursive gives A, a1, B and non-recursive gives A, B.
      descendants.add(child);
      if (recursive) {
        addDescendants(child, true, descendants);
      }
    }
  }
}
