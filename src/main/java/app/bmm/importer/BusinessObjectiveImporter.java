/*
 * Turns the "Business Objectives" records of an AI result into objective elements. It resolves the
 * BMMGoal metaclass once and hands it to one BusinessObjectiveRecordHandler, which processes every
 * record.
 */
package app.bmm.importer;

import com.google.gson.JsonObject;

import app.factory.ModelFactory;
import app.metamodel.ElementType;
import app.task.TableKey;

public class BusinessObjectiveImporter extends BaseImporter {
    @Override
    public String[] getKeys() {
        // Registers under two table keys, the objectives view and its alternate, so a result for
        // either view is imported here.
        return new String[]{new TableKey(ModelFolder.BMM, ViewKind.OBJECTIVES, ElementScope.PRIMARY, "Business Objectives").toKey(), new TableKey(ModelFolder.BMM, ViewKind.OBJECTIVES_ALTERNATE, ElementScope.PRIMARY, "Business Objectives").toKey()};
    }

    @Override
    protected void importData(ModelFactory modelFactory, ElementType elementType, JsonObject aiResult) {
        MetaClass goalType = super.getMetaClass(modelFactory, "BMMGoal");
        getRecords(aiResult, "Business Objectives").forEach(new BusinessObjectiveRecordHandler(this, goalType, modelFactory, elementType));
    }
}
