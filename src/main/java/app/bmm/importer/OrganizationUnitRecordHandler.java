/*
 * Creates one organization unit element per JSON record and names it. It links a single resolved
 * category and copies the optional role and notes strings into properties.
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
 * Implements Consumer with no type argument; accept casts each record from forEach to JsonElement.
 */
class OrganizationUnitRecordHandler implements Consumer {
    final MetaClass orgUnitCategoryType;
    final ModelFactory modelFactory;
    final ElementType objectType;
    final OrganizationUnitImporter owner;

    @Override
    public void accept(Object object) {
        this.importRecord((JsonElement)object);
    }

    OrganizationUnitRecordHandler(OrganizationUnitImporter owner, MetaClass orgUnitCategoryType, ModelFactory modelFactory, ElementType objectType) {
        this.owner = owner;
        this.orgUnitCategoryType = orgUnitCategoryType;
        this.modelFactory = modelFactory;
        this.objectType = objectType;
    }

    public void importRecord(JsonElement jsonElement) {
        JsonObject o = jsonElement.getAsJsonObject();
        String name = JsonHelper.getString(o, "name");
        // Unlike the list lookups in the other handlers, category is a single name resolved with
        // resolve, so at most one category is linked.
        ModelElement category = this.owner.resolve(
                this.orgUnitCategoryType,
                JsonHelper.getString(o, "category"));
        String role = JsonHelper.getString(o, "role");
        String notes = JsonHelper.getString(o, "notes");
        ModelElement orgUnit = this.modelFactory.create(this.objectType, null).element;
        orgUnit.setNameForCreate(name);
        if (category != null) {
            ModelProperties.set(orgUnit, "category", category);
        }
        // role and notes are set only when present. An empty string is still written, since only
        // null is checked.
        if (role != null) {
            ModelProperties.set(orgUnit, "role", role, 3);
        }
        if (notes != null) {
            ModelProperties.set(orgUnit, "notes", notes, 3);
        }
    }
}
