/*
 * Sends every "Organization Unit Categories" record of an AI result to one
 * OrganizationUnitCategoryRecordHandler, which creates a named category element per record.
 */
package app.bmm.importer;

import com.google.gson.JsonObject;

import app.factory.ModelFactory;
import app.metamodel.ElementType;
import app.task.TableKey;

public class OrganizationUnitCategoryImporter extends BaseImporter {
    @Override
    public String[] getKeys() {
        // Uses the primary scope of the organization view; organization units use its secondary
        // scope.
        return new String[]{new TableKey(ModelFolder.BMM, ViewKind.ORGANIZATION, ElementScope.PRIMARY, "Organization Unit Categories").toKey()};
    }

    @Override
    protected void importData(ModelFactory modelFactory, ElementType elementType, JsonObject aiResult) {
        getRecords(aiResult, "Organization Unit Categories").forEach(new OrganizationUnitCategoryRecordHandler(this, modelFactory, elementType));
    }
}
