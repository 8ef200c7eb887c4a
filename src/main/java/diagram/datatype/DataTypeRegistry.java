/*
 * A static lookup that finds a platform by id and matches a type name against that platform's
 * list.
 */
package diagram.datatype;

/**
 * The column types of the database platforms.
 */
public final class DataTypeRegistry {

  private DataTypeRegistry() {
  }

  /**
   * The platform's type of the name, in any case, or null. A length or scale is kept on the
   * column, not in its type, so they do not change which type is found.
   */
  public static ColumnType findType(int platformId, String name, int length, int scale) {
    for (DatabasePlatform platform : DatabasePlatform.values()) {
      if (platform.getId() == platformId) {
        for (String typeName : platform.typeNames) {
          // The match ignores case but keeps the platform's spelling: "VARCHAR" on platform 0
          // gives a type named "varchar". Each hit is a new ColumnType, and an unknown id or name
          // gives null.
          if (typeName.equalsIgnoreCase(name)) {
            return new ColumnType(typeName);
          }
        }
      }
    }
    return null;
  }
}
