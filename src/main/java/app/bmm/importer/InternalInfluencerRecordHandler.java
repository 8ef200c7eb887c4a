/*
 * Creates one internal influencer element per JSON record. It resolves the named influencing
 * organizations and categories through the owning importer, then creates and names the element. It
 * writes the description into documentation when present, and sets each reference property only
 * when resolution returned an array.
 */
package app.bmm.importer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Consumer;

import app.account.validation.DocumentationProperty;
import app.account.validation.ModelElement;
import app.account.validation.ModelProperty;
import app.diagram.parse.JsonHelper;
import app.factory.ModelFactory;
import app.metamodel.ElementType;
import app.properties.ModelProperties;
import app.text.TextConverter;

/**
 * Implements Consumer with no type argument; accept casts each item from forEach to JsonElement
 * before importing it.
 */
class InternalInfluencerRecordHandler implements Consumer {
    final MetaClass orgUnitType;
    final MetaClass categoryType;
    final ModelFactory modelFactory;
    final ElementType objectType;
    final InternalInfluencerImporter owner;

    @Override
    public void accept(Object object) {
        this.importRecord((JsonElement)object);
    }

    InternalInfluencerRecordHandler(InternalInfluencerImporter owner, MetaClass orgUnitType, MetaClass categoryType, ModelFactory modelFactory, ElementType objectType) {
        this.owner = owner;
        this.orgUnitType = orgUnitType;
        this.categoryType = categoryType;
        this.modelFactory = modelFactory;
        this.objectType = objectType;
    }

    public void importRecord(JsonElement jsonElement) {
        JsonObject o = jsonElement.getAsJsonObject();
        String name = JsonHelper.getString(o, "name");
        String description = JsonHelper.getString(o, "description");
        // Both lookups run before the element is created. "influencingOrganizations" names resolve
        // in orgUnitType and "categories" names resolve in categoryType.
        ModelElement[] orgUnits = this.owner.resolveAll(this.orgUnitType, JsonHelper.getStringArray(o, "influencingOrganizations"));
        ModelElement[] categories = this.owner.resolveAll(this.categoryType, JsonHelper.getStringArray(o, "categories"));
        ModelElement influencer = this.modelFactory.create(this.objectType, null).element;
        influencer.setNameForCreate(name);
        // A null or empty description, or a "documentation" property that is not a
        // DocumentationProperty, leaves documentation unset.
        if (description != null && description.length() > 0) {
            DocumentationProperty documentation;
            ModelProperty prop = influencer.getModelPropertyByName("documentation");
            if (prop instanceof DocumentationProperty) {
                documentation = (DocumentationProperty)prop;
                documentation.setText(description);
                documentation.setContent(TextConverter.convert(description));
            }
        }
        // A null array leaves the property unset; otherwise the property is set from whatever
        // array resolveAll returned.
        if (orgUnits != null) {
            ModelProperties.set(influencer, "influencingOrganizations", orgUnits);
        }
        if (categories != null) {
            ModelProperties.set(influencer, "categories", categories);
        }
    }
}
