/*
 * Creates one mission element per JSON record and names it. It sets the "vision" property from the
 * visions the owning importer resolves for the record's "vision" names.
 */
package app.bmm.importer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Consumer;

import app.account.validation.ModelElement;
import app.diagram.parse.JsonHelper;
import app.factory.ModelFactory;
import app.metamodel.ElementType;
import app.properties.ModelProperties;

/**
 * Implements Consumer with no type argument so forEach can call it directly; accept casts every
 * record to JsonElement.
 */
class MissionRecordHandler implements Consumer {
    final MetaClass visionType;
    final ModelFactory modelFactory;
    final ElementType objectType;
    final MissionImporter owner;

    @Override
    public void accept(Object object) {
        this.importRecord((JsonElement)object);
    }

    MissionRecordHandler(MissionImporter owner, MetaClass visionType, ModelFactory modelFactory, ElementType objectType) {
        this.owner = owner;
        this.visionType = visionType;
        this.modelFactory = modelFactory;
        this.objectType = objectType;
    }

    public void importRecord(JsonElement jsonElement) {
        JsonObject o = jsonElement.getAsJsonObject();
        String name = JsonHelper.getString(o, "name");
        ModelElement[] mappedVisions = this.owner.resolveAll(
                this.visionType,
                JsonHelper.getStringArray(o, "vision"));
        ModelElement mission = this.modelFactory.create(this.objectType, null).element;
        mission.setNameForCreate(name);
        // If resolveAll yields null, the mission keeps no vision reference, but it is still
        // created and named.
        if (mappedVisions != null) {
            ModelProperties.set(mission, "vision", mappedVisions);
        }
    }
}
