/*
 * Stands in for the AI agent service that app.ai.diagram.TelteDexGenerator calls
 * (POST .../api/agentos/<agent>/agui, AG-UI run input, answered as server-sent events). It
 * writes the diagram code for the run's agent ("<diagram type>-agent") from the words of the
 * prompt itself: each word that names something becomes an element, joined in the order they came.
 */
package stub;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class AgentServer {

    /** Words that join others and name nothing. */
    private static final Set<String> JOINERS = Set.of("the", "and", "for", "with", "from", "into", "that",
            "this", "its", "their", "our", "your", "are", "was", "were", "has", "have", "who", "which", "each",
            "per", "via", "then", "than", "when", "where", "also", "all", "any", "can", "may", "will", "not",
            "but", "out", "over", "under", "about", "between");

    /** Starts the server on localhost; port 0 takes a free port. */
    public static HttpServer start(int port) throws IOException {
        return CaptchaServer.serve(port, AgentServer::handle);
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8712);
        System.out.println("AI agent server on http://localhost:" + server.getAddress().getPort());
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (!"POST".equals(exchange.getRequestMethod()) || !path.contains("/api/agentos/") || !path.endsWith("/agui")) {
            reply(exchange, 404, "text/plain", "no agent at " + path);
            return;
        }
        if (auth == null || !auth.matches("(Bearer|Captcha) \\S+")) {
            reply(exchange, 401, "text/plain", "an Authorization of Bearer <token> or Captcha <key> is needed");
            return;
        }
        JsonObject run;
        try {
            run = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            reply(exchange, 400, "text/plain", "the body is no AG-UI run input: " + e.getMessage());
            return;
        }
        String agent = run.get("agentId").getAsString().replaceAll("-agent$", "");
        String prompt = run.getAsJsonArray("messages").get(0).getAsJsonObject().get("content").getAsString();
        String runId = run.get("runId").getAsString();
        List<String> names = names(prompt);

        StringBuilder events = new StringBuilder();
        // AG-UI's RUN_STARTED and RUN_FINISHED events also carry a threadId, which this stub
        // leaves out; it sends only the runId.
        event(events, "RUN_STARTED", "runId", runId);
        String code = names.isEmpty() ? null : code(agent, names, prompt);
        if (code == null) {
            event(events, "RUN_ERROR", "message", names.isEmpty() ? "The prompt names nothing to draw"
                    : "No agent draws " + agent);
        } else {
            JsonObject args = new JsonObject();
            args.addProperty("code", code);
            String text = args.toString();
            // In AG-UI, TOOL_CALL_START and each TOOL_CALL_ARGS also carry the toolCallId that
            // TOOL_CALL_END repeats; here they carry none, and the end event uses the run's id.
            event(events, "TOOL_CALL_START", "toolCallName", "final_answer");
            // The arguments arrive in pieces, as a model streams them.
            for (int i = 0; i < text.length(); i += 64) {
                event(events, "TOOL_CALL_ARGS", "delta", text.substring(i, Math.min(text.length(), i + 64)));
            }
            event(events, "TOOL_CALL_END", "toolCallId", runId);
            event(events, "RUN_FINISHED", "runId", runId);
        }
        reply(exchange, 200, "text/event-stream", events.toString());
    }

    /**
     * The words that name something in the prompt's lines after its first, once each; the
     * viewpoint line and headings (lines ending in ":") name the kind of view, not what it shows.
     */
    static List<String> names(String prompt) {
        Set<String> names = new LinkedHashSet<>();
        String[] lines = prompt.split("\n");
        for (int i = 1; i < lines.length; i++) {
            if (lines[i].startsWith("Viewpoint:") || lines[i].endsWith(":")) {
                continue;
            }
            String line = lines[i].replaceFirst("^(System|Process|Container|Component):", "");
            for (String word : line.split("[^\\p{L}\\p{N}]+")) {
                if (word.length() > 2 && !JOINERS.contains(word.toLowerCase())) {
                    names.add(Character.toUpperCase(word.charAt(0)) + word.substring(1));
                }
            }
        }
        return new ArrayList<>(names);
    }

    /** The diagram code of the agent's kind over the names; null for a kind no agent draws. */
    static String code(String agent, List<String> n, String prompt) {
        StringBuilder c = new StringBuilder();
        int last = n.size() - 1;
        switch (agent.startsWith("C4model") ? "C4model" : agent) {
            case "ClassDiagram":
            case "ERDiagram":
            case "ObjectDiagram":
            case "PackageDiagram":
            case "RequirementDiagram":
                String keyword = agent.equals("ERDiagram") ? "entity" : agent.equals("ObjectDiagram") ? "object"
                        : agent.equals("PackageDiagram") ? "package" : "class";
                c.append("@startuml\n");
                for (String name : n) {
                    c.append(keyword).append(' ').append(name)
                            .append(agent.equals("RequirementDiagram") ? " <<requirement>>" : "")
                            .append(agent.equals("ERDiagram") ? " {\n  *" + lower(name) + "_id : number <<PK>>\n}" : "")
                            .append('\n');
                }
                for (int i = 1; i <= last; i++) {
                    c.append(n.get(i - 1)).append(agent.equals("PackageDiagram") ? " ..> " : " --> ")
                            .append(n.get(i)).append(agent.equals("RequirementDiagram") ? " : trace" : "").append('\n');
                }
                return c.append("@enduml\n").toString();
            case "UseCaseDiagram":
                c.append("@startuml\nactor ").append(n.get(0)).append('\n');
                for (int i = 1; i <= last; i++) {
                    c.append("usecase \"").append(n.get(i)).append("\" as UC").append(i).append('\n')
                            .append(n.get(0)).append(" --> UC").append(i).append('\n');
                }
                return c.append("@enduml\n").toString();
            case "ComponentDiagram":
            case "DeploymentDiagram":
                c.append("@startuml\n");
                for (String name : n) {
                    c.append(agent.equals("ComponentDiagram") ? "component " : "node ").append(name).append('\n');
                }
                for (int i = 1; i <= last; i++) {
                    c.append(n.get(i - 1)).append(" --> ").append(n.get(i)).append('\n');
                }
                return c.append("@enduml\n").toString();
            case "StateDiagram":
                c.append("@startuml\n[*] --> ").append(n.get(0)).append('\n');
                for (int i = 1; i <= last; i++) {
                    c.append(n.get(i - 1)).append(" --> ").append(n.get(i)).append('\n');
                }
                return c.append(n.get(last)).append(" --> [*]\n@enduml\n").toString();
            case "InteractionDiagram":
                c.append("@startuml\nactor ").append(n.get(0)).append('\n');
                for (int i = 1; i <= last; i++) {
                    c.append("participant ").append(n.get(i)).append('\n');
                }
                for (int i = 1; i <= last; i++) {
                    c.append(n.get(i - 1)).append(" -> ").append(n.get(i)).append(" : ").append(lower(n.get(i)))
                            .append("()\n");
                }
                return c.append("@enduml\n").toString();
            case "AlvoTorDiagram":
                c.append("@startuml\n");
                String[] layers = {"Business", "Application", "Technology"};
                String[] kinds = {"business-object", "data-object", "technology-artifact"};
                for (int i = 0; i <= last; i++) {
                    c.append("archimate #").append(layers[i % 3]).append(" \"").append(n.get(i)).append("\" as E")
                            .append(i).append(" <<").append(kinds[i % 3]).append(">>\n");
                }
                for (int i = 1; i <= last; i++) {
                    c.append("E").append(i - 1).append(" --> E").append(i).append('\n');
                }
                return c.append("@enduml\n").toString();
            case "C4model":
                // The C4 library of the level that the prompt's opening line names.
                String opening = prompt.split("\n")[0];
                String level = opening.contains("Component") ? "Component" : opening.contains("Container")
                        ? "Container" : opening.contains("Deployment") ? "Deployment" : opening.contains("Dynamic")
                        ? "Dynamic" : "Context";
                String macro = level.equals("Context") ? "System" : level.equals("Deployment") ? "Deployment_Node"
                        : level.equals("Component") ? "Component" : "Container";
                boolean landscape = opening.contains("Landscape");
                c.append("@startuml\n!include <C4/C4_").append(level).append(">\n");
                c.append("Person(P0, \"").append(n.get(0)).append("\")\n");
                c.append(landscape ? "Enterprise_Boundary(B0, \"" + n.get(0) + "\") {\n" : "");
                for (int i = 1; i <= last; i++) {
                    c.append(macro).append("(P").append(i).append(", \"").append(n.get(i)).append("\")\n");
                }
                c.append(landscape ? "}\n" : "");
                for (int i = 1; i <= last; i++) {
                    c.append("Rel(P").append(i - 1).append(", P").append(i).append(", \"").append(lower(n.get(i)))
                            .append("\")\n");
                }
                return c.append("@enduml\n").toString();
            case "DataFlowDiagram":
                // The first name is the outside party, the last (of three or more) the data kept, the
                // others the processes between them.
                int store = n.size() > 2 ? last : -1;
                int steps = store > 0 ? last - 1 : last;
                c.append("digraph {\n  E [shape=box, label=\"").append(n.get(0)).append("\"];\n");
                for (int i = 1; i <= steps; i++) {
                    c.append("  P").append(i).append(" [shape=circle, label=\"").append(i).append("\\n")
                            .append(n.get(i)).append("\"];\n");
                    c.append(i == 1 ? "  E" : "  P" + (i - 1)).append(" -> P").append(i).append(" [label=\"")
                            .append(lower(n.get(i))).append("\"];\n");
                }
                if (store > 0) {
                    c.append("  D [shape=record, label=\"{D1|").append(n.get(store)).append("}\"];\n");
                    c.append("  P").append(steps).append(" -> D [label=\"").append(lower(n.get(store)))
                            .append("\"];\n");
                }
                return c.append("}\n").toString();
            case "Flowchart":
                c.append("flowchart TD\n  N0([").append(n.get(0)).append("])\n");
                for (int i = 1; i <= last; i++) {
                    c.append("  N").append(i).append(i == last ? "[(" : "[").append(n.get(i))
                            .append(i == last ? ")]" : "]").append('\n');
                    c.append("  N").append(i - 1).append(" --> N").append(i).append('\n');
                }
                return c.toString();
            case "MindMapDiagram":
            case "IshikawaDiagram":
                // The first name is the centre; the others branch off it, every third one level deeper.
                c.append("# ").append(n.get(0)).append('\n');
                for (int i = 1; i <= last; i++) {
                    c.append(i % 3 == 0 ? "  - " : "- ").append(n.get(i)).append('\n');
                }
                return c.toString();
            default:
                return null;
        }
    }

    private static String lower(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    private static void event(StringBuilder events, String type, String key, String value) {
        JsonObject event = new JsonObject();
        event.addProperty("type", type);
        event.addProperty(key, value);
        events.append("data: ").append(event).append("\n\n");
    }

    static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
