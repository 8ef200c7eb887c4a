/*
 * Exposes an item's name, label and code, without kind or scope.
 */
package diagram.syntax;

public interface ItemOption {
  String getName();

  String getLabel();

  String getCode();
}
