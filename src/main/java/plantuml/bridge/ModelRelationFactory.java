package plantuml.bridge;

import app.account.validation.AliasRegistry;
import app.account.validation.ClassModel;
import app.account.validation.ModelElement;
import app.model.ModelUtils;
import app.uml.EdgeFactory;
import app.diagram.ComponentBase;
import app.diagram.DiagramElement2;
import diagram.builder.DiagramContext;
import diagram.model.DiagramNode;
import diagram.model.Link2;

/**
 * Creates model relations from converted PlantUML links.
 */
public class ModelRelationFactory {

    private final DiagramContext elementRegistry;
    private final EdgeFactory relationFactory;

    /**
     * @param elementRegistry registry of converted model elements
     * @param relationFactory factory that creates concrete relation components
     */
    public ModelRelationFactory(DiagramContext elementRegistry, EdgeFactory relationFactory) {
        this.elementRegistry = elementRegistry;
        this.relationFactory = relationFactory;
    }

    /**
     * Creates a model relation for a converted link.
     *
     * @param link converted PlantUML link
     * @return created model relation, or null when it cannot be created
     */
    public ComponentBase createRelation(Link2 link) {
        // The link name is an encoded type that may carry the reverse-direction marker from
        // LinkTypeResolver; parsing splits the marker off.
        Direction2 direction = LinkTypeResolver.parseDirection(link.getName());
        String type = direction.getValue();
        String[] aliases = AliasRegistry.getInstance().resolveAliases(type);
        // The first alias is used when the registry has one; a null or empty alias array leaves
        // the parsed type unchanged.
        String name = aliases == null || aliases.length == 0 ? type : aliases[0];
        return buildRelation(link, name, direction.isReversed());
    }

    /**
     * Creates a concrete model relation and sets its name from the link label.
     *
     * @param link converted link
     * @param type resolved relation type
     * @param reversed whether direction markers were reversed
     * @return created model relation, or null when it cannot be created
     */
    private ComponentBase buildRelation(Link2 link, String type, boolean reversed) {
        DiagramElement2 source = findModelNode(link.getSource());
        DiagramElement2 target = findModelNode(link.getTarget());
        // No relation is created unless both endpoints are already registered.
        if (source == null || target == null) {
            return null;
        }
        // A reversed marker swaps the endpoints, so a relation drawn backwards keeps the intended
        // source and target.
        if (reversed) {
            DiagramElement2 reversedSource = source;
            source = target;
            target = reversedSource;
        }
        // Generalization and Realization are refused for a self-link, and when both ends are class
        // models that ModelUtils.isSameClass reports as the same.
        if ("Generalization".equals(type) || "Realization".equals(type)) {
            if (source == target) return null;
            if (source.getModelElement() instanceof ClassModel
                    && target.getModelElement() instanceof ClassModel
                    && ModelUtils.isSameClass((ClassModel) target.getModelElement(), (ClassModel) source.getModelElement())) return null;
        }
        ComponentBase relation = relationFactory.createEdge(type, source, target);
        ModelElement relationModel = relation.getModelElement();
        // The label is applied only when the created relation has a model element.
        if (relationModel != null) {
            relationModel.setNameForCreate(link.getLabel());
        }
        return relation;
    }

    /**
     * Finds a model visual element by diagram node identity.
     *
     * @param node converted diagram node
     * @return matching model visual element
     */
    private DiagramElement2 findModelNode(DiagramNode node) {
        return elementRegistry.findElement(node);
    }
}
