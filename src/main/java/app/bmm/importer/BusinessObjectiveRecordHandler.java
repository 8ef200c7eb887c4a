/*
 * Creates one objective element per JSON record and names it. When the record's "goals" names
 * resolve through the owning importer against the goal metaclass, it also sets the element's
 * "goals" property.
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
 * Implements Consumer with no type argument so it can be passed straight to forEach. accept casts
 * each record to JsonElement before importing it.
 */
class BusinessObjectiveRecordHandler implements Consumer {
    final MetaClass goalType;
    final ModelFactory modelFactory;
    final ElementType objectType;
    final BusinessObjectiveImporter owner;

    @Override
    public void accept(Object object) {
        this.importRecord((JsonElement)object);
    }

    BusinessObjectiveRecordHandler(BusinessObjectiveImporter owner, MetaClass goalType, ModelFactory modelFactory, ElementType objectType) {
        this.owner = owner;
        this.goalType = goalType;
        this.modelFactory = modelFactory;
        this.objectType = objectType;
    }

    public void importRecord(JsonElement jsonElement) {
        JsonObject o = jsonElement.getAsJsonObject();
        String name = JsonHelper.getString(o, "name");
        // Goals are resolved before the element is created. A null result leaves the goals
        // property unset, but the objective is still created and named.
        ModelElement[] mappedGoals = this.owner.resolveAll(this.goalType, JsonHelper.getStringArray(o, "goals"));
        ModelElement objective = this.modelFactory.create(this.objectType, null).element;
        objective.setNameForCreate(name);
        if (mappedGoals != null) {
            ModelProperties.set(objective, "goals", mappedGoals);
        }
    }
}
