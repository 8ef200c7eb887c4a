/*
 * Base for table importers. A subclass names its table keys and imports a JSON result, using the
 * helpers here to read a table's rows, build a MetaClass from the factory's elements of a type,
 * and resolve row names to elements. resolveAll drops names that resolve to nothing.
 */
package app.bmm.importer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.account.validation.ModelElement;
import app.diagram.parse.JsonHelper;
import app.factory.ModelFactory;
import app.metamodel.ElementType;

/**
 * Imports the rows of the titled tables its keys name as new elements of the project, resolving
 * the names the rows refer to.
 */
public abstract class BaseImporter implements ElementResolver {
    public abstract String[] getKeys();

    protected abstract void importData(ModelFactory modelFactory, ElementType elementType, JsonObject aiResult);

    protected MetaClass getMetaClass(ModelFactory modelFactory, String typeName) {
        return new MetaClass(modelFactory.getElements(typeName));
    }

    /** The rows of the table of the title; none when the result has no such table. */
    protected JsonArray getRecords(JsonObject aiResult, String title) {
        return JsonHelper.getArray(aiResult, title);
    }

    /** The elements the names resolve to; null when none does. */
    protected ModelElement[] resolveAll(MetaClass metaClass, String[] names) {
        List<ModelElement> found = new ArrayList<>();
        for (String name : names) {
            ModelElement element = resolve(metaClass, name);
            if (element != null) {
                found.add(element);
            }
        }
        // When nothing resolves the result is null, not an empty array, so callers must check for
        // null. For names "A" and "B" with only "A" found, the result is a one-element array.
        return found.isEmpty() ? null : found.toArray(new ModelElement[0]);
    }

    @Override
    public ModelElement resolve(MetaClass metaClass, String name) {
        return name == null ? null : metaClass.find(name);
    }
}
