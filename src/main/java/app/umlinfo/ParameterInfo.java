/*
 * Exposes a parameter through the ItemOption interface, mapping name to name, type to label and
 * default value to code; the fields are fixed at construction.
 */
package app.umlinfo;

import diagram.syntax.ItemOption;

/**
 * A parameter of an operation: its name, its type (the label) and its default value (the code).
 */
public class ParameterInfo implements ItemOption {
  private final String name;
  private final String type;
  private final String defaultValue;

  public ParameterInfo(String name, String type, String defaultValue) {
    this.name = name;
    this.type = type;
    this.defaultValue = defaultValue;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getLabel() {
    return type;
  }

  @Override
  public String getCode() {
    return defaultValue;
  }
}
