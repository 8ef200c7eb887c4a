/*
 * Wraps the list it is given and shares it: add appends to that same list, and find scans it in
 * order, comparing names exactly.
 */
package app.bmm.importer;

import java.util.List;

import app.account.validation.ModelElement;

/**
 * The elements of one model type that an import's rows refer to by name: the project's when the
 * import starts, and those the import adds.
 */
class MetaClass {
    private final List<ModelElement> elements;

    MetaClass(List<ModelElement> elements) {
        this.elements = elements;
    }

    void add(ModelElement element) {
        elements.add(element);
    }

    /** The first element of the name, or null. */
    ModelElement find(String name) {
        for (ModelElement element : elements) {
            // A null name fails here with a NullPointerException; BaseImporter.resolve filters
            // null out before calling.
            if (name.equals(element.getName())) {
                return element;
            }
        }
        return null;
    }
}
