/*
 * Feeds each "Internal Influencer Categories" record of an AI result to one
 * InternalInfluencerCategoryRecordHandler, which creates a named category element per record.
 */
package app.bmm.importer;

import com.google.gson.JsonObject;

import app.factory.ModelFactory;
import app.metamodel.ElementType;
import app.task.TableKey;

public class InternalInfluencerCategoryImporter extends BaseImporter {
    @Override
    public String[] getKeys() {
        // Uses the primary scope of the internal-influencer view; the influencer importer uses its
        // secondary scope.
        return new String[]{new TableKey(ModelFolder.BMM, ViewKind.INTERNAL_INFLUENCER, ElementScope.PRIMARY, "Internal Influencer Categories").toKey()};
    }

    @Override
    protected void importData(ModelFactory modelFactory, ElementType elementType, JsonObject aiResult) {
        getRecords(aiResult, "Internal Influencer Categories").forEach(
                new InternalInfluencerCategoryRecordHandler(this, modelFactory, elementType));
    }
}
