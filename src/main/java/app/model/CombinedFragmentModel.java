/*
 * A combined fragment element of model type "CombinedFragment" that keeps its operator in a field
 * and its covered lifelines in a model property collection. Through ContainerElement, the
 * lifelines it covers are what the fragment is said to contain.
 */
package app.model;

import app.account.validation.MetaModelElementCollection;
import app.account.validation.ModelElement;
import diagram.metamodel.ContainerElement;

/**
 * The model element of a combined fragment: its operator and the lifelines it covers.
 */
public class CombinedFragmentModel extends ModelElement implements ContainerElement {

    /**
     * Null until setOperator is called; the constructor sets none.
     */
    private InteractionOperatorKind operator;

    public CombinedFragmentModel(String name) {
        super("CombinedFragment", name);
    }

    public InteractionOperatorKind getOperator() {
        return operator;
    }

    public void setOperator(InteractionOperatorKind operator) {
        this.operator = operator;
    }

    /**
     * The create flag is passed on unchanged, so whether a missing "coveredLifelines" collection
     * gets made rests with getModelPropertyAsMetaModelElementCollection.
     */
    public MetaModelElementCollection getCoveredLifelines(boolean create) {
        return getModelPropertyAsMetaModelElementCollection("coveredLifelines", create);
    }

    /** The lifelines the fragment covers. */
    @Override
    public MetaModelElementCollection getContainedElements(boolean create) {
        return getCoveredLifelines(create);
    }
}
