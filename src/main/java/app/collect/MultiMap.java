/*
 * Keeps one list per key in a HashMap; put creates the list on the key's first value, and getAll
 * copies that list into a new array.
 */
package app.collect;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A map that keeps every value put under a key, in the order put.
 */
public class MultiMap<K, V> {

    private final Map<K, List<V>> values = new HashMap<>();

    public void put(K key, V value) {
        values.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    /** The values of the key; an empty array when it has none. */
    @SuppressWarnings("unchecked")
    public V[] getAll(K key, Class<V> type) {
        List<V> list = values.getOrDefault(key, new ArrayList<>());
        // Array.newInstance builds an array of the real class passed in, since a generic V[]
        // cannot be created directly.
        return list.toArray((V[]) Array.newInstance(type, list.size()));
    }
}
