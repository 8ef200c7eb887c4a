/*
 * Runs a fixed, ordered list of BMM importers over one JSON object. For each importer it collects
 * the titles of its keys that the object holds. An importer with at least one such title imports
 * the whole object with the element type named beside it, and one line of title and row count is
 * recorded per title. choose reads the object from a file the user picks and shows those lines, or
 * the failure, in a message dialog.
 */
package app.bmm.importer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Component;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import app.factory.ModelFactory;
import app.i18n.Localizer;
import app.metamodel.ElementType;
import diagram.data.DataModel;

/**
 * Imports a JSON object of titled business-motivation tables into a project, each table through
 * the importer whose keys name its title, with the model type of the table's elements.
 */
public final class TableImport {
    // Tables that others refer to by name come first.
    private static final Map<BaseImporter, String> IMPORTERS = new LinkedHashMap<>();

    static {
        // LinkedHashMap keeps insertion order, so the importers run in the order listed here.
        IMPORTERS.put(new OrganizationUnitCategoryImporter(), "BMMOrganizationUnitCategory");
        IMPORTERS.put(new OrganizationUnitImporter(), "BMMOrganizationUnit");
        IMPORTERS.put(new InternalInfluencerCategoryImporter(), "BMMInternalInfluencerCategory");
        IMPORTERS.put(new InternalInfluencerImporter(), "BMMInternalInfluencer");
        IMPORTERS.put(new MissionImporter(), "BMMMission");
        IMPORTERS.put(new BusinessObjectiveImporter(), "BMMObjective");
        IMPORTERS.put(new InfluencerAssessmentImporter(), "BMMAssessment");
    }

    private TableImport() {
    }

    /** Imports the tables; gives the title and row count of each table imported. */
    public static List<String> importTables(DataModel project, JsonObject tables) {
        ModelFactory modelFactory = new ModelFactory(project.getSkinParams());
        List<String> imported = new ArrayList<>();
        IMPORTERS.forEach((importer, type) -> {
            List<String> titles = new ArrayList<>();
            for (String key : importer.getKeys()) {
                // A key "x/y/Missions" gives the title "Missions"; a key with no slash is used
                // whole, since lastIndexOf returns -1.
                String title = key.substring(key.lastIndexOf('/') + 1);
                // Skips titles already seen, so two keys ending in one title count it once.
                if (tables.has(title) && !titles.contains(title)) {
                    titles.add(title);
                }
            }
            if (!titles.isEmpty()) {
                importer.importData(modelFactory, ElementType.forName(type), tables);
                // Counts are read from the same JSON after the import, so each is the table's row
                // count, not the number of elements created.
                titles.forEach(title -> imported.add(title + ": " + importer.getRecords(tables, title).size()));
            }
        });
        return imported;
    }

    /** Asks for a JSON file and imports its tables into the project. */
    public static void choose(Component parent, DataModel project) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new FileNameExtensionFilter("JSON", "json"));
        if (chooser.showOpenDialog(parent) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        String title = Localizer.translate("Import BMM Tables");
        try (Reader reader = Files.newBufferedReader(chooser.getSelectedFile().toPath())) {
            List<String> imported = importTables(project, JsonParser.parseReader(reader).getAsJsonObject());
            // An empty list means the object held none of the importers' titles.
            JOptionPane.showMessageDialog(parent, imported.isEmpty() ? Localizer.translate("The file holds no BMM table.") : String.join("\n", imported), title, JOptionPane.INFORMATION_MESSAGE);
        } catch (IOException | RuntimeException e) {
            // Parse errors, a top level that is not an object, and importer failures all arrive
            // here as RuntimeException and are shown by their message.
            JOptionPane.showMessageDialog(parent, e.getMessage(), title, JOptionPane.ERROR_MESSAGE);
        }
    }
}
