/*
 * Ensures that every tag of a spec node is a stereotype on the target model element, resolving
 * each tag against the given profile.
 */
package diagram.builder;

import diagram.model.DiagramNode;
import app.account.validation.ModelElement;
import app.account.validation.ModelStereotypeCollection;
import app.account.validation.SkinParams;

public class StereotypeApplier {

  public static void applyStereotypes(DiagramNode info, ModelElement target,
      SkinParams profile) {
    String[] tags = info.getTags();
    // Null or empty tags return before the stereotype collection is fetched with its create flag,
    // so the element is left untouched.
    if (tags == null || tags.length == 0) {
      return;
    }
    ModelStereotypeCollection collection =
        (ModelStereotypeCollection) target.getModelPropertyAsMetaModelElementCollection(
            "stereotypes", true);
    String[] array = tags;
    for (String stereotype : array) {
      collection.ensureHasStereotype(stereotype, profile);
    }
  }
}
