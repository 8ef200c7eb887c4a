/*
 * Describes a group of item options with a title, description, optional flag, visibility kind and
 * validation scope.
 */
package diagram.syntax;

import app.account.validation.ModelVisibility;
import diagram.validation.ValidationScope;

public interface GroupInfo {
  ModelVisibility getKind();

  String getTitle();

  String getDescription();

  boolean isOptional();

  ItemOption[] getItems();

  ValidationScope getScope();
}
