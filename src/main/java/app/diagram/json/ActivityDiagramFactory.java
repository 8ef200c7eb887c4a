/*
 * Hands out ids of the form type-number from one counter shared by all types. It remembers each
 * element's id in a map, so later writing can refer to an element already written.
 */
package app.diagram.json;

import java.util.HashMap;
import java.util.Map;

import app.account.validation.ModelElement;

/**
 * The diagram factory handed with a diagram to a JSON import or export. An export gives each
 * element it writes an id of its own: its type followed by a number ("Actor-1").
 */
public class ActivityDiagramFactory {

    private final Map<ModelElement, String> ids = new HashMap<>();
    private int count;

    /** The view the element is written for is accepted for the callers' form. */
    public String assignId(String type, ModelElement element, Object view) {
        // The counter is pre-incremented and shared across types, so ids start at 1 and keep
        // counting: Actor-1, then Action-2.
        String id = type + "-" + (++count);
        // Assigning again for the same element replaces its recorded id with the new one.
        ids.put(element, id);
        return id;
    }

    /** The id assigned to the element, or null when it was not written. */
    public String idOf(ModelElement element) {
        return ids.get(element);
    }
}
