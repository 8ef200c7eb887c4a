/*
 * Builds a binary relationship of type "Association" whose end multiplicities can be set directly
 * or by property name. Each setter writes through the matching end. getModelPropertyByName turns
 * the two multiplicity names into choice properties, using ModelClassifier's list, and hands any
 * other name to the superclass.
 */
package app.account.validation;

import app.model.BinaryRelationship;
import diagram.model.ModelEnumProperty;

/**
 * The model element of an association between two classes.
 */
public class ModelAssociation extends BinaryRelationship {

    public ModelAssociation(String name) {
        super("Association", name);
    }

    /** A relationship of another model type joined like an association (a foreign key). */
    ModelAssociation(String modelType, String name) {
        // Package-private, so only code in this package can make a relationship of another model
        // type.
        super(modelType, name);
    }

    public void setFromMultiplicity(String multiplicity) {
        // Writes onto the from end's multiplicity property; the association itself stores none.
        getFrom().setMultiplicity(multiplicity);
    }

    public void setToMultiplicity(String multiplicity) {
        getTo().setMultiplicity(multiplicity);
    }

    /** Whether the relationship is drawn solid (an identifying foreign key) or dashed. */
    public void setSolid(boolean solid) {
        // Stored under "solid".
        setModelProperty("solid", solid);
    }

    /** The multiplicities of the ends, as "fromMultiplicity" and "toMultiplicity". */
    @Override
    public ModelProperty getModelPropertyByName(String property) {
        if ("fromMultiplicity".equals(property)) {
            // Offers the shared list of multiplicities and writes a choice through this
            // association's from setter.
            return new ModelEnumProperty(ModelClassifier.MULTIPLICITIES, this::setFromMultiplicity);
        }
        // "toMultiplicity" gets the same list, bound to the to end; any other name falls through
        // to the superclass.
        return "toMultiplicity".equals(property)
                ? new ModelEnumProperty(ModelClassifier.MULTIPLICITIES, this::setToMultiplicity)
                : super.getModelPropertyByName(property);
    }
}
