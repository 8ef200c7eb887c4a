/*
 * Runs StatusSync twice on one project against a local TeamServer that serves a JSON file of
 * statuses. The returned map is keyed by status in server order. A null value marks a status that
 * was just created; otherwise the set names the fields that changed. Rewriting the file between
 * the calls lets the second sync see one changed color and one new status.
 */
package app.galtafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import app.schema.ModelContext;
import app.schema.Status;
import diagram.data.DataModel;
import teamserver.TeamServer;

class StatusSyncTest {

    private static final String TODO = "{\"statusId\": 7, \"name\": \"To Do\", \"bgColor\": \"#%s\", \"fgColor\": \"#000000\"}";
    private static final String DONE = "{\"statusId\": 9, \"name\": \"Done\", \"bgColor\": \"#00ff00\", \"readOnly\": true}";
    private static final String REVIEW = "{\"statusId\": 8, \"name\": \"Review\"}";

    @Test
    void aSyncCreatesTheServersStatusesAndTheNextUpdatesTheChangedAndAddsTheNew(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("statuses.json");
        Files.writeString(file, "[" + String.format(TODO, "cccccc") + "," + DONE + "]");
        HttpServer server = TeamServer.start(0, file);
        // The port the server actually bound is read back from its address to build the URL placed
        // in teamserver.url.
        System.setProperty("teamserver.url", "http://localhost:" + server.getAddress().getPort());
        try {
            DataModel project = new DataModel();
            Map<Status, Set<String>> first = StatusSync.sync(project);
            assertEquals("[To Do, Done]", first.keySet().toString());
            // Both statuses are new on the first sync, so each maps to null.
            assertEquals(2, first.values().stream().filter(changes -> changes == null).count());

            Files.writeString(file, "[" + String.format(TODO, "ff0000") + "," + DONE + "," + REVIEW + "]");
            List<Set<String>> second = new ArrayList<>(StatusSync.sync(project).values());
            // For To Do only the background differs between the two files, so its set holds just
            // BG_COLOR. Done is unchanged and gets an empty set, and Review is new, so it maps to
            // null.
            assertEquals(Set.of(Status.BG_COLOR), second.get(0));
            assertEquals(Set.of(), second.get(1));
            assertNull(second.get(2));

            Status[] stored = ModelContext.forProject(project).getStatuses().toArray();
            assertEquals("[To Do, Done, Review]", List.of(stored).toString());
            // The hex value ff0000 from the file is stored as a Color equal to Color.RED.
            assertEquals(Color.RED, stored[0].getBgColor());
            // Review comes third from the server and gets order 2, because order counts from zero.
            assertEquals(2, stored[2].getOrder());
            assertTrue(stored[1].isReadOnly());
        } finally {
            // Both steps run in finally, so a failure leaves neither the server running nor the
            // URL set for other tests.
            server.stop(0);
            System.clearProperty("teamserver.url");
        }
    }
}
