/*
 * Holds one item for the syntax model: visibility kind, validation scope, name, label and code.
 * All are set once in the constructor and returned unchanged by the ItemInfo getters.
 */
package diagram.syntax;

import app.account.validation.ModelVisibility;
import diagram.validation.ValidationScope;

public class BasicItemInfo implements ItemInfo {
  private final ModelVisibility kind;
  private final ValidationScope scope;
  private final String name;
  private final String label;
  private final String code;

  /**
   * Name, label and code are all Strings, so swapping two of them still compiles; keep the order
   * name, label, code.
   */
  public BasicItemInfo(ModelVisibility kind, ValidationScope scope, String name, String label, String code) {
    this.kind = kind;
    this.scope = scope;
    this.name = name;
    this.label = label;
    this.code = code;
  }

  @Override
  public ModelVisibility getKind() {
    return kind;
  }

  @Override
  public ValidationScope getScope() {
    return scope;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getLabel() {
    return label;
  }

  @Override
  public String getCode() {
    return code;
  }
}
