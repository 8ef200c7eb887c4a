/*
 * Turns "Internal Influencers" records into influencer elements. It resolves the organization-unit
 * and internal-influencer-category metaclasses once and passes both to the one
 * InternalInfluencerRecordHandler that handles every record.
 */
package app.bmm.importer;

import com.google.gson.JsonObject;

import app.factory.ModelFactory;
import app.metamodel.ElementType;
import app.task.TableKey;

public class InternalInfluencerImporter extends BaseImporter {
    @Override
    public String[] getKeys() {
        return new String[]{new TableKey(ModelFolder.BMM, ViewKind.INTERNAL_INFLUENCER, ElementScope.SECONDARY, "Internal Influencers").toKey()};
    }

    @Override
    protected void importData(ModelFactory modelFactory, ElementType elementType, JsonObject aiResult) {
        // Both metaclasses are fetched before iteration, so every record resolves its references
        // against the same pair.
        MetaClass categoryMeta = super.getMetaClass(modelFactory, "BMMInternalInfluencerCategory");
        MetaClass orgUnitType = super.getMetaClass(modelFactory, "BMMOrganizationUnit");
        getRecords(aiResult, "Internal Influencers").forEach(new InternalInfluencerRecordHandler(this, orgUnitType, categoryMeta, modelFactory, elementType));
    }
}
