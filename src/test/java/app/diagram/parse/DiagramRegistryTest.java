/*
 * Tests DiagramRegistry. render must log and skip a diagram type that has no builder, and
 * getDiagramTypes must return the registry keys in sorted order. The first test captures log
 * output by attaching a collecting Handler to the app logger, but only for the length of the
 * render call.
 */
package app.diagram.parse;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

import diagram.data.DataModel;

class DiagramRegistryTest {

    @Test
    void anUnknownDiagramTypeIsLoggedAndBuildsNothing() {
        List<String> logged = new ArrayList<>();
        // Only publish does work; it keeps the raw message so the exact text can be matched.
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // The handler sits on the parent app logger so that it receives the records passed up to
        // it from loggers below.
        Logger.getLogger("app").addHandler(handler);
        DataModel project = new DataModel();
        List<Object> done = new ArrayList<>();
        try {
            // The type is read from skinParam.values.vpdiagramtype. The done callback must not run
            // when no diagram is built.
            new DiagramRegistry().render(JsonParser.parseString(
                    "{'skinParam':{'values':{'vpdiagramtype':'GanttChart'}},'leafs':[]}").getAsJsonObject(),
                    project, null, done::add);
        } finally {
            // Removing the handler in finally keeps it from catching messages in other tests when
            // an assertion fails.
            Logger.getLogger("app").removeHandler(handler);
        }
        assertTrue(logged.contains("Unsupported Diagram Type: GanttChart"));
        assertEquals(0, project.getDiagramFactory().getDiagrams().length);
        assertTrue(done.isEmpty());
    }

    @Test
    void theDiagramTypesAreEveryKeySorted() {
        String[] types = new DiagramRegistry().getDiagramTypes();
        String[] sorted = types.clone();
        Arrays.sort(sorted);
        assertArrayEquals(sorted, types);
        // This pins the number of registered types, so adding or removing one means changing this
        // count.
        assertEquals(40, types.length);
        assertTrue(Arrays.asList(types).containsAll(List.of("AlvoTorNEXTDiagram", "BreakdownStructure",
                "C4modelDynamicDiagram", "ChenERD", "DFD", "IshikawaDiagram", "TimingDiagram")));
    }
}
