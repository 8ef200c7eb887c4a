/*
 * A plain list of registered objects, searched by runtime type on each lookup; nothing here
 * removes one.
 */
package app.core;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/** The extensions registered with the program, found by the type they serve. */
public class ExtensionRegistry {

    private final List<Object> extensions = new ArrayList<>();

    public void register(Object extension) {
        extensions.add(extension);
    }

    /** The registered extensions of the type, in the order of registration. */
    @SuppressWarnings("unchecked")
    public <T> T[] lookup(Class<T> type) {
        // Matches subclasses and implementers too; an object registered twice appears twice, and
        // no match gives an empty array.
        List<Object> found = new ArrayList<>();
        for (Object extension : extensions) {
            if (type.isInstance(extension)) {
                found.add(extension);
            }
        }
        // The array is made with the runtime type, so the unchecked cast holds for callers.
        return found.toArray((T[]) Array.newInstance(type, found.size()));
    }
}
