/*
 * Tests TableImport.importTables, which reads a JSON object of named tables, each an array of
 * rows, and creates one BMM element per row named by its "name" field. Reference columns are
 * resolved by element name, against elements that already exist and against rows of other tables.
 * Names that match nothing are dropped, and a property left with no match is unset rather than
 * empty.
 */
package app.bmm.importer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.Test;

import app.account.validation.ModelElement;
import app.account.validation.SkinParams;
import diagram.data.DataModel;

class TableImportTest {

    /**
     * Reads the named property of the element found by type and name as an array of the elements
     * it refers to.
     */
    private static ModelElement[] refs(SkinParams model, String type, String name, String property) {
        return model.findElement(type, name).getModelPropertyAsMetaModelElementCollection(property, true).toArray();
    }

    @Test
    void tablesCreateElementsLinkedByNameAndAnUnknownNameLeavesThePropertyUnset() {
        DataModel project = new DataModel();
        SkinParams model = project.getSkinParams();
        // The vision exists before the import, so "Lead the market" must resolve to this very
        // instance.
        ModelElement vision = model.createModelElement("BMMVision", "Lead the market", true);
        JsonObject tables = JsonParser.parseString("{"
                + "\"Missions\": [{\"name\": \"Sell\", \"vision\": [\"Lead the market\", \"Nowhere\"]},"
                + " {\"name\": \"Hide\", \"vision\": [\"Nowhere\"]}],"
                + "\"Organization Units\": [{\"name\": \"Sales\", \"category\": \"Department\", \"role\": \"sells\"},"
                + " {\"name\": \"Ghosts\", \"category\": \"Nowhere\"}],"
                + "\"Organization Unit Categories\": [{\"name\": \"Department\", \"description\": \"A part\"}]}").getAsJsonObject();

        TableImport.importTables(project, tables);

        // Sell lists one known and one unknown vision; only the known one is kept.
        assertArrayEquals(new ModelElement[] {vision}, refs(model, "BMMMission", "Sell", "vision"));
        // Sales' category resolves to the element created from the "Organization Unit Categories"
        // table, though that table comes later in the JSON.
        assertArrayEquals(new ModelElement[] {model.findElement("BMMOrganizationUnitCategory", "Department")},
                refs(model, "BMMOrganizationUnit", "Sales", "category"));
        // Hide and Ghosts name only unknown elements, so their properties read as null instead of
        // an empty collection.
        assertNull(model.findElement("BMMMission", "Hide").getModelPropertyAsMetaModelElementCollection("vision", false));
        assertNull(model.findElement("BMMOrganizationUnit", "Ghosts").getModelPropertyAsMetaModelElementCollection("category", false));
    }
}
