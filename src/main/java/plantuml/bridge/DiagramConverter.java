package plantuml.bridge;

import java.util.Collection;
import java.util.List;

import net.sourceforge.plantuml.abel.Entity;
import net.sourceforge.plantuml.abel.Link;
import net.sourceforge.plantuml.classdiagram.AbstractEntityDiagram;

/**
 * Walks the converted PlantUML diagram and hands elements and links to the
 * handler. Nested elements are visited through their enclosing groups, so a
 * top-level group is converted together with its children.
 */
public class DiagramConverter {

    private final AbstractEntityDiagram diagram;
    private final ConversionHandler handler;

    /**
     * @param diagram converted diagram to traverse
     * @param handler receiver of converted elements and links
     */
    public DiagramConverter(AbstractEntityDiagram diagram, ConversionHandler handler) {
        this.diagram = diagram;
        this.handler = handler;
    }

    /**
     * Traverses the whole diagram, notifying the handler about groups, leafs
     * and links.
     */
    public void convert() {
        // Groups and root leafs are visited before any link, so the handler has seen every element
        // before it receives a link between them.
        convertRootGroups();
        convertRootLeafs();
        convertLinks();
    }

    /**
     * Converts top-level groups together with all of their nested children.
     */
    private void convertRootGroups() {
        for (Entity group : groupEntities()) {
            // Nested groups are skipped here because convertGroupTree reaches them through their
            // parent; without this check they would be visited twice.
            if (!DiagramUtils.isRootLevel(group)) continue;
            convertGroupTree(group, null);
        }
    }

    /**
     * Notifies the handler about a group and recursively notifies about its
     * children.
     *
     * @param group converted group entity
     * @param parent enclosing group, or null for a top-level group
     */
    private void convertGroupTree(Entity group, Entity parent) {
        // The group is reported before its children, so the handler can attach each child to a
        // group it already knows.
        notifyGroup(group, parent);
        for (Entity childGroup : group.groups()) {
            convertGroupTree(childGroup, group);
        }
        for (Entity childLeaf : group.leafs()) {
            notifyLeaf(childLeaf, group);
        }
    }

    /**
     * Notifies the handler about a converted group.
     *
     * @param group converted group entity
     * @param parent enclosing group, or null
     */
    private void notifyGroup(Entity group, Entity parent) {
        handler.visitGroup(group, parent);
    }

    /**
     * Provides leaf entities from the converted diagram.
     *
     * @return leaf entities
     */
    private Collection<Entity> leafEntities() {
        return diagram.leafs();
    }

    /**
     * Provides group entities from the converted diagram.
     *
     * @return group entities
     */
    private Collection<Entity> groupEntities() {
        return diagram.groups();
    }

    /**
     * Converts root-level leaf entities.
     */
    private void convertRootLeafs() {
        for (Entity leaf : leafEntities()) {
            // Nested leafs are skipped here because convertGroupTree already reports them with
            // their enclosing group as parent.
            if (!DiagramUtils.isRootLevel(leaf)) continue;
            notifyLeaf(leaf, null);
        }
    }

    /**
     * Notifies the handler about a converted leaf element.
     *
     * @param leaf converted leaf entity
     * @param parent enclosing group, or null
     */
    private void notifyLeaf(Entity leaf, Entity parent) {
        handler.visitLeaf(leaf, parent);
    }

    /**
     * Provides links from the converted diagram.
     *
     * @return diagram links
     */
    private List<Link> diagramLinks() {
        return diagram.getLinks();
    }

    /**
     * Converts diagram links.
     */
    private void convertLinks() {
        for (Link link : diagramLinks()) {
            notifyLink(link);
        }
    }

    /**
     * Notifies the handler about a converted link.
     *
     * @param link converted link
     */
    private void notifyLink(Link link) {
        handler.visitLink(link);
    }
}
