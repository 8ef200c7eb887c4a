/*
 * Keeps a list of model elements in the order they were added. All the add methods go through
 * addMetaModelElement, and the readers give a count, an iterator, a containment test or an array.
 */
package app.account.validation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A property of a model element that refers to other model elements, in order.
 */
public class MetaModelElementCollection {

    /**
     * As an ArrayList, it lets duplicates and nulls in.
     */
    private final List<ModelElement> elements = new ArrayList<>();

    public void addMetaModelElement(ModelElement element) {
        // No duplicate check, so adding one element twice makes it count twice.
        elements.add(element);
    }

    public void add(ModelElement element) {
        addMetaModelElement(element);
    }

    public void addActivation(ActivationBox activation) {
        addMetaModelElement(activation);
    }

    public ModelElement[] toArray() {
        // Returns a new array each time, so changing that array leaves the list alone.
        return elements.toArray(new ModelElement[0]);
    }

    public int metaModelElementCount() {
        return elements.size();
    }

    public Iterator<ModelElement> metaModelElementIterator() {
        // A live iterator that fails fast: adding to this collection while iterating makes the
        // next step throw ConcurrentModificationException.
        return elements.iterator();
    }

    public boolean containsMetaModelElement(ModelElement element) {
        // Compares with equals and walks the list, so the cost grows with its size.
        return elements.contains(element);
    }

    public ModelElement[] toMetaModelElementArray() {
        return toArray();
    }

    public void addElement(ModelElement element) {
        addMetaModelElement(element);
    }
}
