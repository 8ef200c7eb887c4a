/*
 * Imports both influencer assessment tables. getKeys names them through TableKey, and importData
 * hands each row to an InfluencerRecordHandler built with the same three meta classes and a kind
 * number.
 */
package app.bmm.importer;

import com.google.gson.JsonObject;

import app.factory.ModelFactory;
import app.metamodel.ElementType;
import app.task.TableKey;

public class InfluencerAssessmentImporter extends BaseImporter {
    @Override
    public String[] getKeys() {
        // TableImport compares the text after each key's last '/' with the titles in the JSON
        // result.
        return new String[]{new TableKey(ModelFolder.BMM, ViewKind.ASSESSMENT, ElementScope.PRIMARY, "External Influencer Assessments").toKey(), new TableKey(ModelFolder.BMM, ViewKind.ASSESSMENT, ElementScope.SECONDARY, "Internal Influencer Assessments").toKey()};
    }

    @Override
    protected void importData(ModelFactory modelFactory, ElementType elementType, JsonObject aiResult) {
        // Both tables share the influencer and impact meta classes; kind 0 reads external
        // influencers, kind 1 internal ones.
        MetaClass externalType = super.getMetaClass(modelFactory, "BMMExternalInfluencer");
        MetaClass internalType = super.getMetaClass(modelFactory, "BMMInternalInfluencer");
        MetaClass impactType = super.getMetaClass(modelFactory, "BMMPotentialImpact");
        getRecords(aiResult, "External Influencer Assessments").forEach(new InfluencerRecordHandler(this, 0, externalType, internalType, impactType, modelFactory, elementType));
        getRecords(aiResult, "Internal Influencer Assessments").forEach(new InfluencerRecordHandler(this, 1, externalType, internalType, impactType, modelFactory, elementType));
    }
}
