/*
 * Holds the SQL name as the platform spells it; only this package can create one.
 */
package diagram.datatype;

/**
 * A column type of a database platform.
 */
public class ColumnType {

  private final String sqlName;

  ColumnType(String sqlName) {
    this.sqlName = sqlName;
  }

  public String getSqlName() {
    return sqlName;
  }
}
