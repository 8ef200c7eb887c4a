/*
 * Stores a group description for the syntax model and returns each value unchanged through
 * GroupInfo. The values are a visibility kind, title, description, optional flag, item options and
 * validation scope. The one exception is the items, which getItems copies into a fresh array.
 */
package diagram.syntax;

import java.util.List;

import app.account.validation.ModelVisibility;
import diagram.validation.ValidationScope;

public class BasicGroupInfo implements GroupInfo {
  private final ModelVisibility kind;
  private final String title;
  private final String description;
  private final boolean optional;
  private final List<ItemOption> items;
  private final ValidationScope scope;

  public BasicGroupInfo(ModelVisibility kind,
                        String title,
                        String description,
                        boolean optional,
                        List<ItemOption> items,
                        ValidationScope scope) {
    this.kind = kind;
    this.title = title;
    this.description = description;
    this.optional = optional;
    // The list is kept by reference, so later changes to the caller's list appear in getItems.
    this.items = items;
    this.scope = scope;
  }

  @Override
  public ModelVisibility getKind() {
    return kind;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public boolean isOptional() {
    return optional;
  }

  @Override
  public ItemOption[] getItems() {
    // Each call builds a new array sized to the list, so changing the returned array leaves the
    // stored list alone. An empty list gives an empty array.
    return items.toArray(new ItemOption[items.size()]);
  }

  @Override
  public ValidationScope getScope() {
    return scope;
  }
}
