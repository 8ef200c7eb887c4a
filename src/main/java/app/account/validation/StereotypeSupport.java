/*
 * Adds to an element one tagged value for each tag definition of a stereotype that the element
 * lacks by name, and reports each new value through the caller's collection.
 */
package app.account.validation;

import java.util.Collection;

import app.lookup.ModelLookup;

/**
 * Gives elements the tagged values of their stereotypes.
 */
public final class StereotypeSupport {

    private StereotypeSupport() {
    }

    /**
     * Gives the element a tagged value for each tag the stereotype defines and the element lacks,
     * and adds the new ones to the collection. When the element has no tagged values yet, their
     * container is made only if create is set.
     */
    public static void addTaggedValuesForStereotype(Collection<TaggedValue> added,
            Stereotype2 stereotype, boolean create, ModelElement element) {
        TaggedValueContainer definitions = stereotype.getTagDefinitions();
        if (definitions == null || definitions.getChildren().length == 0) {
            return;
        }
        TaggedValueContainer values = (TaggedValueContainer)
                element.getModelPropertyAsCompositeMetaModelElement("taggedValues");
        if (values == null) {
            if (!create) {
                return;
            }
            // Needs the element to have a repository. The container is made unnamed and is not
            // kept as a root, so only this property reaches it.
            values = (TaggedValueContainer) element.getModelRepository().create("TaggedValueContainer");
            element.setModelPropertyAsCompositeMetaModelElement("taggedValues", values);
        }
        for (ModelElement child : definitions.getChildren()) {
            TagDefinition definition = (TagDefinition) child;
            // For definitions A and B where the element already has A, only B is created and
            // added.
            if (ModelLookup.findByName(values, definition.getName()) == null) {
                // createChild builds through the container's repository, and KINDS maps
                // "TaggedValue" to TaggedValue, so the cast holds.
                TaggedValue value = (TaggedValue) values.createChild("TaggedValue", definition.getName());
                value.setDefinition(definition);
                value.setType(definition.getType());
                added.add(value);
            }
        }
    }
}
