package plantuml.bridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import diagram.model.DiagramNode;
import diagram.model.StyledLink;

/**
 * Contents of imported model.
 */
public class ModelContents {

    /**
     * Holds exactly what addElement receives, in insertion order.
     */
    private final List<DiagramNode> elements = new ArrayList<>();

    private final List<StyledLink> relations = new ArrayList<>();

    /**
     * Adds a diagram node descriptor.
     *
     * @param element diagram node descriptor
     */
    public void addElement(DiagramNode element) {
        this.elements.add(element);
    }

    /**
     * Provides root diagram node descriptors.
     *
     * @return root node descriptors
     */
    public DiagramNode[] toElementArray() {
        // A new array is returned on each call; changing it does not affect the stored list.
        return this.elements.toArray(new DiagramNode[this.elements.size()]);
    }

    /**
     * Provides model relation descriptors.
     *
     * @return model relation descriptors
     */
    public List<StyledLink> getRelations() {
        // Callers cannot modify this view, but relations added later still appear in it.
        return Collections.unmodifiableList(this.relations);
    }

    /**
     * Adds a model relation descriptor.
     *
     * @param relation model relation descriptor
     */
    public void addRelation(StyledLink relation) {
        this.relations.add(relation);
    }
}
