package plantuml.bridge;

import java.util.HashMap;
import java.util.Map;

import diagram.model.DiagramNode;

/**
 * Index of visual model nodes by unique element identifier.
 */
public class ElementIndex {

    /**
     * One node per uid; putting an existing uid replaces the earlier node, and an unknown uid
     * gives null.
     */
    private final Map<String, DiagramNode> elementsById = new HashMap<>();

    /**
     * Provides a visual node by unique identifier.
     *
     * @param uid unique element identifier
     * @return stored visual node, or null
     */
    public DiagramNode getElement(String uid) {
        return elementsById.get(uid);
    }

    /**
     * Stores a visual node under its unique identifier.
     *
     * @param uid unique element identifier
     * @param node visual node
     */
    public void putElement(String uid, DiagramNode node) {
        elementsById.put(uid, node);
    }
}
