package plantuml.bridge;

import java.util.List;

import diagram.model.DiagramNode;
import diagram.model.StyledLink;

/**
 * Facade over converted model contents and model-by-uid index.
 */
public class ModelRepository {

    /**
     * contents keeps only root nodes and relations, while index keeps every node by uid, nested or
     * not.
     */
    private final ModelContents contents = new ModelContents();
    private final ElementIndex index = new ElementIndex();

    /**
     * Adds a relation.
     *
     * @param relation model relation descriptor
     */
    public void addRelation(StyledLink relation) {
        contents.addRelation(relation);
    }

    /**
     * Finds a node by unique identifier.
     *
     * @param uid unique element identifier
     * @return found node
     */
    public DiagramNode findElement(String uid) {
        return index.getElement(uid);
    }

    /**
     * Stores node in the uid index.
     *
     * @param uid unique element identifier
     * @param node visual node
     */
    public void putElement(String uid, DiagramNode node) {
        index.putElement(uid, node);
    }

    /**
     * Adds a diagram node.
     *
     * @param node visual node
     */
    public void addElement(DiagramNode node) {
        contents.addElement(node);
    }

    /**
     * Provides model elements.
     *
     * @return model elements
     */
    public DiagramNode[] getElements() {
        return contents.toElementArray();
    }

    /**
     * Provides model relations.
     *
     * @return model relations
     */
    public List<StyledLink> getRelations() {
        return contents.getRelations();
    }

    /**
     * Adds a node under the parent or as root.
     *
     * @param node visual node
     * @param parent parent node or null
     */
    public void addElementUnder(DiagramNode node, DiagramNode parent) {
        // Every node is indexed, even nested ones, so link endpoints inside groups can be found;
        // an existing uid is replaced.
        putElement(node.getUid(), node);
        if (parent != null) {
            // Nested nodes go only into their parent, so getElements returns root nodes alone.
            parent.addChild(node);
        } else {
            addElement(node);
        }
    }
}
