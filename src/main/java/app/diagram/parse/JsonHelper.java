/*
 * Reads typed values from Gson objects by key, or by a path of nested keys, falling back to a
 * given default when a key is absent or holds JSON null. Path lookups walk to the parent of the
 * last key with getParentObjectAt and then read that last key from it. Conversions use Gson's
 * getAs methods, so a value of the wrong kind, such as an array where an object is expected,
 * raises Gson's exception rather than giving the fallback.
 */
package app.diagram.parse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Helper class to easily extract elements from a json element.
 *
 */
public class JsonHelper {

  /**
   * Sub-Objects
   */
  private static JsonObject getParentObjectAt(JsonObject object, String[] path) {
    // Follows every key except the last and returns null at the first missing or JSON null level;
    // a one-key path returns the object itself. Callers then read path[path.length - 1], so the
    // path needs at least one key.
    for (int i = 0; i < path.length - 1; i++) {
      object = getObject(object, path[i]);
      if (object == null) {
        return null;
      }
    }
    return object;
  }

  /**
   * Strings
   */
  public static String getString(JsonObject object, String key) {
    return getString(object, key, (String) null);
  }

  public static String getString(JsonObject base, String key, String fallback) {
    // A number or boolean comes back as its text, so 5 reads as "5".
    return base.has(key) && !base.get(key).isJsonNull() ? base.get(key).getAsString() : fallback;
  }

  public static String getStringAt(JsonObject object, String[] path, String fallback) {
    JsonObject base = getParentObjectAt(object, path);
    if (base == null) {
      return fallback;
    }
    return getString(base, path[path.length - 1], fallback);
  }

  /**
   * Integers
   */
  public static int getInt(JsonObject object, String key, int fallback) {
    // Number.intValue drops any fraction, so 2.7 reads as 2.
    return object.has(key) && !object.get(key).isJsonNull()
        ? object.get(key).getAsNumber().intValue()
        : fallback;
  }

  /**
   * Floats
   */
  public static float getFloat(JsonObject base, String key, float fallback) {
    return base.has(key) && !base.get(key).isJsonNull() ? base.get(key).getAsNumber().floatValue()
        : fallback;
  }

  /**
   * Doubles
   */
  public static double getDouble(JsonObject base, String key, double fallback) {
    return base.has(key) && !base.get(key).isJsonNull() ? base.get(key).getAsNumber().doubleValue()
        : fallback;
  }

  /**
   * Booleans
   */
  public static boolean getBoolean(JsonObject base, String key) {
    return getBoolean(base, key, false);
  }

  public static boolean getBoolean(JsonObject base, String key, boolean fallback) {
    return base.has(key) && !base.get(key).isJsonNull() ? base.get(key).getAsBoolean() : fallback;
  }

  /**
   * JsonObjects
   */
  public static JsonObject getObject(JsonObject object, String key) {
    return getObject(object, key, (JsonObject) null);
  }

  public static JsonObject getObject(JsonObject object, String key, JsonObject fallback) {
    return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsJsonObject()
        : fallback;
  }

  public static JsonObject getObjectAt(JsonObject object, String[] path) {
    JsonObject base = getParentObjectAt(object, path);
    if (base == null) {
      return null;
    }
    return getObject(base, path[path.length - 1]);
  }

  /**
   * JsonArrays
   */
  public static JsonArray getArray(JsonObject object, String key) {
    // A missing or null key gives a new empty array, never null; getArrayAt, in contrast, returns
    // null when a parent level is missing.
    return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsJsonArray()
        : new JsonArray();
  }

  public static JsonArray getArrayAt(JsonObject object, String[] path) {
    JsonObject base = getParentObjectAt(object, path);
    if (base == null) {
      return null;
    }
    return getArray(base, path[path.length - 1]);
  }

  /**
   * String-Arrays
   */
  public static String[] getStringArray(JsonObject object, String key) {
    Collection<String> list = new ArrayList<>();
    // StringCollector adds each element's text to the list in array order.
    getArray(object, key).forEach(new StringCollector(list));
    return list.toArray(new String[list.size()]);
  }

  /**
   * Unlike getArrayAt, a missing parent gives an empty array here.
   */
  public static String[] getStringArrayAt(JsonObject object, String[] path) {
    JsonObject base = getParentObjectAt(object, path);
    if (base == null) {
      return new String[0];
    }
    return getStringArray(base, path[path.length - 1]);
  }

  public static String getStringOrDefault(JsonObject base, String key, String fallback) {
    return getString(base, key, fallback);
  }
}
