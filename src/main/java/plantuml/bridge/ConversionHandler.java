package plantuml.bridge;

import net.sourceforge.plantuml.abel.Entity;
import net.sourceforge.plantuml.abel.Link;

/**
 * Receiver of conversion events produced while walking a converted PlantUML
 * diagram. Implementations convert elements and links into their own model
 * representation.
 */
public interface ConversionHandler {

    /**
     * Visits a converted group entity.
     *
     * @param group converted group entity
     * @param parent enclosing group, or null for a top-level group
     */
    void visitGroup(Entity group, Entity parent);

    /**
     * Visits a converted leaf element.
     *
     * @param leaf converted leaf entity
     * @param parent enclosing group, or null
     */
    void visitLeaf(Entity leaf, Entity parent);

    /**
     * Visits a converted link between diagram elements.
     *
     * @param link converted link
     */
    void visitLink(Link link);
}
