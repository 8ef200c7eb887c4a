/*
 * Lists each platform with a numeric id and the lower-case names of its column types;
 * DataTypeRegistry finds a platform by id and searches these names.
 */
package diagram.datatype;

/**
 * A database platform the project's tables are typed for, with the column types it has.
 */
public enum DatabasePlatform {

  /** Standard SQL. */
  STANDARD(0, "bigint", "bit", "blob", "char", "clob", "date", "decimal", "double", "float",
      "integer", "numeric", "real", "smallint", "time", "timestamp", "varchar");

  private final int id;

  final String[] typeNames;

  DatabasePlatform(int id, String... typeNames) {
    this.id = id;
    this.typeNames = typeNames;
  }

  public int getId() {
    return id;
  }
}
