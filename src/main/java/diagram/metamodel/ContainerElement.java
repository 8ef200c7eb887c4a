/*
 * One method that returns the contained elements as a MetaModelElementCollection, with a create
 * flag passed through to the implementation.
 */
package diagram.metamodel;

import app.account.validation.MetaModelElementCollection;

/**
 * A model element that holds references to other elements, as a combined fragment holds the
 * lifelines it covers.
 */
public interface ContainerElement {

	MetaModelElementCollection getContainedElements(boolean create);
}
