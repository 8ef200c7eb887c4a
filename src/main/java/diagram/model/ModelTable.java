/*
 * A ClassModel whose model type is fixed to "DBTable".
 */
package diagram.model;

import app.account.validation.ClassModel;

/**
 * The model element of a database table; its columns are its children.
 */
public class ModelTable extends ClassModel {
  public ModelTable(String name) {
    super("DBTable", name);
  }
}
