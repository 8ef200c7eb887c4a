/*
 * Describes one item by visibility kind, validation scope, name, label and code.
 */
package diagram.syntax;

import app.account.validation.ModelVisibility;
import diagram.validation.ValidationScope;

public interface ItemInfo {
  ModelVisibility getKind();

  ValidationScope getScope();

  String getName();

  String getLabel();

  String getCode();
}
