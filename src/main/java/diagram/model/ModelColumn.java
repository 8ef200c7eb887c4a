/*
 * Keeps each column attribute as a model property under a fixed key on a "DBColumn" element;
 * length and scale live here rather than in the ColumnType.
 */
package diagram.model;

import app.account.validation.ModelElement;

/**
 * The model element of a column of a database table.
 */
public class ModelColumn extends ModelElement {

  public ModelColumn(String name) {
    super("DBColumn", name);
  }

  /** The SQL name of the column's type. */
  public void setType(String type) {
    setModelProperty("type", type);
  }

  public void setLength(int length) {
    setModelProperty("length", length);
  }

  public void setScale(int scale) {
    setModelProperty("scale", scale);
  }

  public void setDefaultValue(String defaultValue) {
    setModelProperty("defaultValue", defaultValue);
  }

  public void setNullable(boolean nullable) {
    setModelProperty("nullable", nullable);
  }

  public void setPrimaryKey(boolean primaryKey) {
    setModelProperty("primaryKey", primaryKey);
  }
}
