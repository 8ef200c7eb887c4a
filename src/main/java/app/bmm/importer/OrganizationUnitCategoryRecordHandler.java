/*
 * Creates one organization unit category element per JSON record and names it. A non-empty
 * description is stored as both the text and the converted content of the element's documentation
 * property.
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
import app.text.TextConverter;

/**
 * Implements Consumer with no type argument; accept casts each record handed over by forEach to
 * JsonElement.
 */
class OrganizationUnitCategoryRecordHandler implements Consumer {
    final ModelFactory modelFactory;
    final ElementType objectType;
    final OrganizationUnitCategoryImporter owner;

    @Override
    public void accept(Object object) {
        this.importRecord((JsonElement)object);
    }

    OrganizationUnitCategoryRecordHandler(OrganizationUnitCategoryImporter owner, ModelFactory modelFactory, ElementType objectType) {
        this.owner = owner;
        this.modelFactory = modelFactory;
        this.objectType = objectType;
    }

    public void importRecord(JsonElement jsonElement) {
        JsonObject o = jsonElement.getAsJsonObject();
        String name = JsonHelper.getString(o, "name");
        String description = JsonHelper.getString(o, "description");
        ModelElement orgUnitCategory = this.modelFactory.create(this.objectType, null).element;
        orgUnitCategory.setNameForCreate(name);
        // Documentation is written only when the description is non-null and non-empty and the
        // "documentation" property is a DocumentationProperty. Otherwise the element carries just
        // its name.
        if (description != null && description.length() > 0) {
            DocumentationProperty documentation;
            ModelProperty prop = orgUnitCategory.getModelPropertyByName("documentation");
            if (prop instanceof DocumentationProperty) {
                documentation = (DocumentationProperty)prop;
                // The raw description goes to setText and its TextConverter form goes to
                // setContent.
                documentation.setText(description);
                documentation.setContent(TextConverter.convert(description));
            }
        }
    }
}
