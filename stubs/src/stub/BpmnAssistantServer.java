/*
 * Stands in for the BPMN assistant that app.diagram.json.DiagramPromptClient calls (POST
 * .../backend/bpmn-assistant/generate with {"context": ...}, answered with {"bpmn": XML}). It draws
 * the process the context tells: each sentence becomes a task, in the order told, between a start
 * and an end event. With "Must include pool/lane." the tasks lie in a pool named after the first
 * sentence's first word, in one lane for each first word (the one who does the task).
 */
package stub;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class BpmnAssistantServer {

    private static final String POOL_RULE = "Must include pool/lane.";
    private static final int TASK_WIDTH = 120;
    private static final int TASK_HEIGHT = 60;
    private static final int STEP = 170;
    private static final int LANE_HEIGHT = 120;

    /** Starts the server on localhost; port 0 takes a free port. */
    public static HttpServer start(int port) throws IOException {
        return CaptchaServer.serve(port, BpmnAssistantServer::handle);
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8713);
        System.out.println("BPMN assistant on http://localhost:" + server.getAddress().getPort()
                + "/backend/bpmn-assistant/generate");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!"POST".equals(exchange.getRequestMethod()) || !path.endsWith("/bpmn-assistant/generate")) {
            AgentServer.reply(exchange, 404, "text/plain", "no assistant at " + path);
            return;
        }
        String context;
        try {
            context = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonObject().get("context").getAsString();
        } catch (RuntimeException e) {
            AgentServer.reply(exchange, 400, "text/plain", "the body holds no context: " + e);
            return;
        }
        boolean pools = context.contains(POOL_RULE);
        List<String> sentences = new ArrayList<>();
        for (String line : context.split("\n")) {
            if (line.startsWith("Must include pool/lane") || line.startsWith("Must NOT include pool/lane")) {
                continue;
            }
            for (String sentence : line.split("[.!?;]+")) {
                if (!sentence.trim().isEmpty()) {
                    sentences.add(sentence.trim());
                }
            }
        }
        if (sentences.isEmpty()) {
            AgentServer.reply(exchange, 400, "text/plain", "The context tells no step of a process");
            return;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("bpmn", bpmn(sentences, pools));
        AgentServer.reply(exchange, 200, "application/json", reply.toString());
    }

    /** The BPMN document of the tasks, with its diagram. */
    static String bpmn(List<String> tasks, boolean pools) {
        List<String> lanes = new ArrayList<>();
        int[] laneOf = new int[tasks.size()];
        for (int i = 0; i < tasks.size(); i++) {
            String actor = tasks.get(i).split("\\s+")[0];
            if (!lanes.contains(actor)) {
                lanes.add(actor);
            }
            laneOf[i] = pools ? lanes.indexOf(actor) : 0;
        }
        StringBuilder process = new StringBuilder();
        StringBuilder shapes = new StringBuilder();
        StringBuilder edges = new StringBuilder();
        int left = pools ? 100 : 40;
        if (pools) {
            shape(shapes, "Pool_1", 40, 40, STEP * (tasks.size() + 1) + 70, LANE_HEIGHT * lanes.size());
            process.append("<laneSet id=\"LaneSet_1\">");
            for (int l = 0; l < lanes.size(); l++) {
                process.append("<lane id=\"Lane_").append(l + 1).append("\" name=\"").append(escape(lanes.get(l)))
                        .append("\">");
                for (int i = 0; i < tasks.size(); i++) {
                    if (laneOf[i] == l) {
                        process.append("<flowNodeRef>Task_").append(i + 1).append("</flowNodeRef>");
                    }
                }
                process.append(l == 0 ? "<flowNodeRef>Start_1</flowNodeRef>" : "")
                        .append(l == laneOf[tasks.size() - 1] ? "<flowNodeRef>End_1</flowNodeRef>" : "")
                        .append("</lane>");
                shape(shapes, "Lane_" + (l + 1), 70, 40 + l * LANE_HEIGHT, STEP * (tasks.size() + 1) + 40, LANE_HEIGHT);
            }
            process.append("</laneSet>");
        }
        process.append("<startEvent id=\"Start_1\"/>");
        shape(shapes, "Start_1", left, middle(laneOf[0]) - 18, 36, 36);
        String previous = "Start_1";
        int previousX = left + 36;
        for (int i = 0; i < tasks.size(); i++) {
            String id = "Task_" + (i + 1);
            int x = left + 80 + i * STEP;
            process.append("<task id=\"").append(id).append("\" name=\"").append(escape(tasks.get(i))).append("\"/>");
            shape(shapes, id, x, middle(laneOf[i]) - TASK_HEIGHT / 2, TASK_WIDTH, TASK_HEIGHT);
            flow(process, edges, i + 1, previous, id, previousX, middle(i == 0 ? laneOf[0] : laneOf[i - 1]), x,
                    middle(laneOf[i]));
            previous = id;
            previousX = x + TASK_WIDTH;
        }
        int last = laneOf[tasks.size() - 1];
        int endX = left + 80 + tasks.size() * STEP;
        process.append("<endEvent id=\"End_1\"/>");
        shape(shapes, "End_1", endX, middle(last) - 18, 36, 36);
        flow(process, edges, tasks.size() + 1, previous, "End_1", previousX, middle(last), endX, middle(last));

        String shown = pools ? "Collaboration_1" : "Process_1";
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<definitions xmlns=\"http://www.omg.org/spec/BPMN/20100524/MODEL\""
                + " xmlns:bpmndi=\"http://www.omg.org/spec/BPMN/20100524/DI\""
                + " xmlns:dc=\"http://www.omg.org/spec/DD/20100524/DC\""
                + " xmlns:di=\"http://www.omg.org/spec/DD/20100524/DI\" id=\"Definitions_1\">"
                + (pools ? "<collaboration id=\"Collaboration_1\"><participant id=\"Pool_1\" name=\""
                        + escape(lanes.get(0)) + "\" processRef=\"Process_1\"/></collaboration>" : "")
                + "<process id=\"Process_1\">" + process + "</process>"
                + "<bpmndi:BPMNDiagram id=\"Diagram_1\"><bpmndi:BPMNPlane id=\"Plane_1\" bpmnElement=\"" + shown
                + "\">" + shapes + edges + "</bpmndi:BPMNPlane></bpmndi:BPMNDiagram></definitions>\n";
    }

    private static int middle(int lane) {
        return 40 + lane * LANE_HEIGHT + LANE_HEIGHT / 2;
    }

    private static void shape(StringBuilder shapes, String id, int x, int y, int width, int height) {
        shapes.append("<bpmndi:BPMNShape id=\"").append(id).append("_di\" bpmnElement=\"").append(id)
                .append("\"><dc:Bounds x=\"").append(x).append("\" y=\"").append(y).append("\" width=\"")
                .append(width).append("\" height=\"").append(height).append("\"/></bpmndi:BPMNShape>");
    }

    private static void flow(StringBuilder process, StringBuilder edges, int number, String from, String to,
            int fromX, int fromY, int toX, int toY) {
        String id = "Flow_" + number;
        process.append("<sequenceFlow id=\"").append(id).append("\" sourceRef=\"").append(from)
                .append("\" targetRef=\"").append(to).append("\"/>");
        edges.append("<bpmndi:BPMNEdge id=\"").append(id).append("_di\" bpmnElement=\"").append(id).append("\">")
                .append("<di:waypoint x=\"").append(fromX).append("\" y=\"").append(fromY).append("\"/>")
                .append("<di:waypoint x=\"").append(toX).append("\" y=\"").append(toY).append("\"/>")
                .append("</bpmndi:BPMNEdge>");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }
}
