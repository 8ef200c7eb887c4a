/*
 * Turns "Organization Units" records into organization unit elements. It resolves the
 * BMMOrganizationUnitCategory metaclass once so each record's category name can be looked up in
 * it.
 */
package app.bmm.importer;

import com.google.gson.JsonObject;

import app.factory.ModelFactory;
import app.metamodel.ElementType;
import app.task.TableKey;

public class OrganizationUnitImporter extends BaseImporter {
    @Override
    public String[] getKeys() {
        // Uses the secondary scope of the organization view, beside the category importer's
        // primary scope.
        return new String[]{new TableKey(ModelFolder.BMM, ViewKind.ORGANIZATION, ElementScope.SECONDARY, "Organization Units").toKey()};
    }

    @Override
    protected void importData(ModelFactory modelFactory, ElementType elementType, JsonObject aiResult) {
        MetaClass categoryMeta = super.getMetaClass(modelFactory, "BMMOrganizationUnitCategory");
        getRecords(aiResult, "Organization Units").forEach(new OrganizationUnitRecordHandler(this, categoryMeta, modelFactory, elementType));
    }
}
