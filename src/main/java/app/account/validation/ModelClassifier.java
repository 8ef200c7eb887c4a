/*
 * Models one end of an association. The attached class is kept in a plain field, while
 * multiplicity, aggregation kind and navigability go into model properties. Qualifiers are added
 * as child elements. getModelPropertyByName offers the multiplicity as a choice from
 * MULTIPLICITIES, the same list ModelAssociation uses for its two ends. setClassModel and
 * setAggregation are other names for setElement and setAggregationKind.
 */
package app.account.validation;

import diagram.model.ModelEnumProperty;

/**
 * An end of an association: its class, role name, multiplicity, aggregation, navigability.
 */
public class ModelClassifier extends ModelElement {

    /**
     * A plain field, null until set, kept outside the model property store.
     */
    private ClassModel element;

    public ModelClassifier() {
        // An end is made without a name, which is null.
        super("AssociationEnd", null);
    }

    /** The class at this end. */
    public ClassModel getElement() {
        return element;
    }

    public void setElement(ClassModel element) {
        this.element = element;
    }

    public void setClassModel(ClassModel element) {
        setElement(element);
    }

    public String getMultiplicity() {
        // Null while unset; the value is not checked against MULTIPLICITIES.
        return (String) getModelProperty("multiplicity");
    }

    public void setMultiplicity(String multiplicity) {
        setModelProperty("multiplicity", multiplicity);
    }

    /** The aggregation of the end, or null when the end is neither whole nor composite. */
    public ModelAggregationKind getAggregationKind() {
        // The cast expects the enum that setAggregationKind stored.
        return (ModelAggregationKind) getModelProperty("aggregationKind");
    }

    public void setAggregationKind(ModelAggregationKind kind) {
        setModelProperty("aggregationKind", kind);
    }

    /** The navigability of the end as the importers number it, or null when none was given. */
    public Integer getNavigability() {
        // Returns a boxed Integer, so an unset value comes back as null rather than 0.
        return (Integer) getModelProperty("navigability");
    }

    public void setNavigability(int navigability) {
        // The int is autoboxed, so the getter's cast holds.
        setModelProperty("navigability", navigability);
    }

    /** Adds the qualifier; the end owns it. */
    public void addQualifier(ModelQualifier qualifier) {
        // Added through the inherited addChild, which puts the qualifier among this end's
        // children.
        addChild(qualifier);
    }

    /** Copies the property values of this end onto the other end. */
    public void r_copyModelPropertyValueTo(ModelClassifier other, ModelCopier copier) {
        // The copier does the work, from this end onto the other end.
        copier.copyProperties(this, other);
    }

    /** The multiplicities an end offers to choose from. */
    public static final String[] MULTIPLICITIES = {"0", "0..1", "0..*", "1", "1..*", "*"};

    public void setAggregation(ModelAggregationKind kind) {
        // Another name for setAggregationKind; SHARED and AGGREGATION store the same constant.
        setAggregationKind(kind);
    }

    @Override
    public ModelProperty getModelPropertyByName(String property) {
        // Only "multiplicity" becomes a choice property bound to this end; any other name goes to
        // the superclass.
        return "multiplicity".equals(property)
                ? new ModelEnumProperty(MULTIPLICITIES, this::setMultiplicity)
                : super.getModelPropertyByName(property);
    }
}
