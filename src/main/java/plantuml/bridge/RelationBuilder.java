package plantuml.bridge;

import net.sourceforge.plantuml.abel.Link;

import diagram.model.DiagramNode;
import diagram.model.LinkStyle2;
import diagram.model.StyledLink;

/**
 * Builds model relations from converted PlantUML links.
 */
public class RelationBuilder {

    private final ModelRepository repository;

    /**
     * @param repository converted model repository
     */
    public RelationBuilder(ModelRepository repository) {
        this.repository = repository;
    }

    /**
     * Creates a model relation from a converted PlantUML link.
     *
     * @param link converted PlantUML link
     * @param type resolved relation type
     * @return created model relation, or null when an endpoint is not found
     */
    public StyledLink createRelation(Link link, String type) {
        // Both link ends must be non-null entities.
        String sourceId = link.getEntity1().getUid();
        String targetId = link.getEntity2().getUid();
        DiagramNode source = findElement(sourceId);
        DiagramNode target = findElement(targetId);
        // Endpoints are looked up by uid, so relations can only be built after their elements were
        // added to the repository.
        if (source == null || target == null) {
            return null;
        }
        LinkStyle2 style = new LinkSignatureExtractor(link).extractSignature();
        // The signature carries both end decorations, quantifiers and roles along with the style
        // name.
        StyledLink relation = new StyledLink(type, source, target, style);
        relation.setLabel(DiagramUtils.linkLabel(link));
        return relation;
    }

    /**
     * Finds a converted model element by unique identifier.
     *
     * @param uid unique element identifier
     * @return model node or null
     */
    private DiagramNode findElement(String uid) {
        return repository.findElement(uid);
    }
}
