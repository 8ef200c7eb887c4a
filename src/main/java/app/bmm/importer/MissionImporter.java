/*
 * Converts the "Missions" records of an AI result into mission elements. It passes the BMMVision
 * metaclass to a MissionRecordHandler so each mission can reference its visions.
 */
package app.bmm.importer;

import com.google.gson.JsonObject;

import app.factory.ModelFactory;
import app.metamodel.ElementType;
import app.task.TableKey;

public class MissionImporter extends BaseImporter {
    @Override
    public String[] getKeys() {
        // Two keys, the mission view and its alternate, both route results to this importer.
        return new String[]{new TableKey(ModelFolder.BMM, ViewKind.MISSION, ElementScope.PRIMARY, "Missions").toKey(), new TableKey(ModelFolder.BMM, ViewKind.MISSION_ALTERNATE, ElementScope.PRIMARY, "Missions").toKey()};
    }

    @Override
    protected void importData(ModelFactory modelFactory, ElementType elementType, JsonObject aiResult) {
        MetaClass visionType = super.getMetaClass(modelFactory, "BMMVision");
        getRecords(aiResult, "Missions").forEach(new MissionRecordHandler(this, visionType, modelFactory, elementType));
    }
}
