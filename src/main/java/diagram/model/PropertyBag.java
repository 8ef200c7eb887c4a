/*
 * Maps string keys to any value in a HashMap. put replaces any earlier value for the same key, and
 * get returns null for an absent key.
 */
package diagram.model;

import java.util.HashMap;
import java.util.Map;

public class PropertyBag {
  public PropertyBag() {
  }

  private final Map<String, Object> values = new HashMap<>();

  public void put(String key, Object value) {
    values.put(key, value);
  }

  public Object get(String key) {
    return values.get(key);
  }

}
