/*
 * Pairs a list of suggested values with a setter that writes to the owning element.
 */
package diagram.model;

import java.util.function.Consumer;

import app.account.validation.ModelProperty;

/**
 * A property of a model element whose value is usually one of a list (a multiplicity), though
 * other values are kept too.
 */
public class ModelEnumProperty implements ModelProperty {

  private final String[] values;

  private final Consumer<String> setter;

  /**
   * The setter stores a value on the element.
   */
  public ModelEnumProperty(String[] values, Consumer<String> setter) {
    this.values = values;
    this.setter = setter;
  }

  public String[] getValues() {
    return values;
  }

  public void setValue(String value) {
    // The value goes to the setter as given, without being checked against values; getValues
    // returns the array held here.
    setter.accept(value);
  }
}
