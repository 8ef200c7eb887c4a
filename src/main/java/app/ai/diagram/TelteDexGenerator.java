package app.ai.diagram;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.diagram.DiagramType;
import app.log.ErrorLog;
import app.generation.ActivityDiagramSettings;

/**
 * Generates diagram code by calling an AG-UI agent endpoint.
 *
 * The endpoint path comes from {@code DiagramType.agentPath(captcha)}, so each
 * diagram type selects its own agent. The request is a JSON run input whose
 * single user message is a free-form prompt listing what should be built.
 * The agent id is the given agent name with an "-agent" suffix.
 *
 * The response is a Server-Sent Events stream. Text content arrives via
 * deltas; code may also arrive via the {@code final_answer} tool call
 * (TOOL_CALL_START -> TOOL_CALL_ARGS chunks -> TOOL_CALL_END). We accumulate
 * everything and return the extracted code.
 */
public class TelteDexGenerator {

    // The endpoint path (which agent runs) comes from DiagramType.agentPath(captcha).
    // Base URL is fixed; the setting agent.url points it at another server.
    private static final String AGENT_BASE_URL = System.getProperty("agent.url",
            "https://ai-services.vendor.example/api/agentos/");

    /** Pattern that matches a single SSE line carrying a data field. */
    private static final Pattern DATA_LINE_PATTERN = Pattern.compile("^data:\\s?(.*)$");

    /**
     * Generate diagram code for the given operation by calling the agent's agui endpoint.
     *
     * @param operationKey the operation key (e.g. "generateActivityDiagram")
     * @param agentName the agent name; "-agent" is appended to form the agent id
     * @param topic the diagram name used in the prompt when no C4 level applies
     * @param diagramType selects the agent endpoint
     * @param settings the user-provided settings that enrich the prompt
     * @param cookie the authorization token
     * @param isCaptcha whether to use the Captcha auth header instead of Bearer
     * @return the generated code
     * @throws IOException if the call fails or the agent returns no code
     */
    public String generate(String operationKey, String agentName, String topic, DiagramType diagramType, ActivityDiagramSettings settings,
                           String cookie, boolean isCaptcha) throws IOException {
        // The settings object is dereferenced without a null check, so callers must always pass
        // one.
        String prompt = buildPrompt(operationKey, topic, settings);
        ErrorLog.debug("--- v2 ---");
        ErrorLog.debug(prompt);

        // The captcha flag also goes into agentPath, so the endpoint can differ by auth mode. The
        // URL is the base, then that path, then "/agui".
        String urlStr = AGENT_BASE_URL + diagramType.agentPath(isCaptcha) + "/agui";

        String rawOutput = postRequest(urlStr, cookie, isCaptcha, agentName, prompt);
        // A final_answer whose code is only whitespace passes the stream reader, so it is caught
        // here and the caller never gets blank code.
        if (rawOutput == null || rawOutput.trim().isEmpty()) {
            throw new IOException("AI did not return valid PlantUML code");
        }
        return rawOutput;
    }

    /**
     * Compose the agent prompt from the diagram title and the user inputs.
     */
    private String buildPrompt(String operationKey, String topic, ActivityDiagramSettings s) {
        StringBuilder sb = new StringBuilder();
        String displayName = diagramTitle(operationKey, topic);
        // For example, "generateC4Model_SystemContext" produces "Generate a C4 Model - System
        // Context diagram:" followed by a blank line.
        sb.append("Generate a ").append(displayName).append(" diagram:\n\n");
        // The topic goes before every labelled section and is appended verbatim.
        String prePrompt = s.getTopic();
        if (prePrompt != null && !prePrompt.trim().isEmpty()) {
            sb.append(prePrompt).append("\n");
        }
        // include a Viewpoint line for AlvoTor views (operationKey suffix).
        if (operationKey.startsWith("generateAlvoTorDiagram_viewpoint_")) {
            // For example, the suffix "BusinessProcessCooperation" gives the line "Viewpoint:
            // Business Process Cooperation".
            String viewpoint = operationKey.substring("generateAlvoTorDiagram_viewpoint_".length());
            appendSection(sb, "Viewpoint", splitCamelCase(viewpoint));
        }
        // Optional structural context
        appendSection(sb, "System", s.getSystemName());
        appendSection(sb, "Process", s.getProcess());
        appendSection(sb, "Container", s.getContainer());
        appendSection(sb, "Component", s.getComponent());
        // Pass along any existing diagram content as context.
        String existingContent = s.getExistingContent();
        if (existingContent != null && !existingContent.trim().isEmpty()) {
            // Existing content is appended verbatim, always last and after a blank line.
            sb.append("\nExisting diagram content:\n").append(existingContent).append("\n");
        }
        return sb.toString();
    }

    /**
     * Append a "Label: value" line only if the value is non-null and non-blank.
     * This keeps the agent prompt free of empty sections.
     */
    private static void appendSection(StringBuilder sb, String label, String value) {
        if (value == null || value.trim().isEmpty()) return;
        sb.append(label).append(": ").append(value).append("\n");
    }

    /**
     * Human-readable diagram name for the prompt opener.
     * C4 operations get "C4 Model - " plus the level taken from the operation key suffix.
     * All other operations fall back to the topic, or "PlantUML" if it is missing.
     */
    private static String diagramTitle(String operationKey, String topic) {
        // An empty level suffix gives "C4 Model - " with nothing after it.
        if (operationKey != null && operationKey.startsWith("generateC4Model_")) {
            String level = operationKey.substring("generateC4Model_".length());
            return "C4 Model - " + splitCamelCase(level);
        }
        // Only an empty topic falls back. A whitespace-only topic is used as given.
        return (topic == null || topic.isEmpty()) ? "PlantUML" : topic;
    }

    /**
     * Insert a space before every uppercase character except the first.
     * "SystemContext" -> "System Context", "C4" -> "C4".
     */
    private static String splitCamelCase(String s) {
        if (s == null || s.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder(s.length() + 2);
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            // Each uppercase letter gets its own space, so "APIGateway" becomes "A P I Gateway".
            // Digits are not uppercase, so "C4" stays unchanged.
            if (i > 0 && Character.isUpperCase(ch)) {
                sb.append(' ');
            }
            sb.append(ch);
        }
        return sb.toString();
    }

    /**
     * POST a single run input to the agui endpoint and read the SSE reply.
     */
    private String postRequest(String urlStr, String cookie, boolean isCaptcha,
                               String agentName, String prompt) throws IOException {
        // Fresh ids on every call, so each request starts a new thread and carries no earlier
        // conversation.
        String threadId  = UUID.randomUUID().toString();
        String runId     = UUID.randomUUID().toString();
        String msgId     = UUID.randomUUID().toString();
        String agentId   = agentName + "-agent";

        // The body is built by hand. Every dynamic value goes through quoteJson so quotes or
        // newlines in the prompt cannot break the JSON.
        String body = "{"
            + "\"threadId\":"    + quoteJson(threadId)
            + ",\"runId\":"      + quoteJson(runId)
            + ",\"agentId\":"    + quoteJson(agentId)
            + ",\"state\":{}"
            + ",\"messages\":[{\"role\":\"user\",\"id\":" + quoteJson(msgId)
            +   ",\"content\":"   + quoteJson(prompt) + "}]"
            + ",\"tools\":[]"
            + ",\"context\":[]"
            + ",\"forwardedProps\":{}"
            + "}";

        HttpURLConnection connection = null;
        OutputStream out = null;
        InputStream in = null;
        try {
            URL url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "text/event-stream");
            // With a null or empty cookie, no Authorization header is sent at all.
            if (cookie != null && !cookie.isEmpty()) {
                if (isCaptcha) {
                    connection.setRequestProperty("Authorization", "Captcha " + cookie);
                } else {
                    connection.setRequestProperty("Authorization", "Bearer " + cookie);
                }
            }
            connection.setDoOutput(true);
            // 30 s to connect and 5 min read timeout. The read timeout applies to each read, so a
            // stream that goes silent longer than that fails with a SocketTimeoutException.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(300000);

            out = connection.getOutputStream();
            // Encoded as UTF-8 so non-ASCII prompt text reaches the server intact.
            out.write(body.getBytes("UTF-8"));
            out.flush();
            // The request body is closed before the status is read. The reference is then nulled
            // so the finally block does not close it again.
            out.close();
            out = null;

            int status = connection.getResponseCode();
            // Any non-2xx status fails. getErrorStream may return null, which is why there is a
            // default message.
            if (status / 100 != 2) {
                InputStream err = connection.getErrorStream();
                String errBody = "No error details";
                if (err != null) {
                    errBody = readAll(err);
                    err.close();
                }
                throw new IOException("HTTP " + status + " from agent: " + errBody);
            }

            in = connection.getInputStream();
            // The whole stream is consumed before returning, and the finally block then releases
            // the connection.
            return readEventStream(in);
        } finally {
            if (out != null) try { out.close(); } catch (IOException ignore) {}
            if (in  != null) try { in.close();  } catch (IOException ignore) {}
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * Read the SSE stream and return the agent's final answer.
     * If the agent calls a `final_answer` tool, its code arg takes priority
     * over text deltas. Fenced code blocks in the text are unwrapped via
     * {@link #extractCode}.
     */
    private String readEventStream(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        StringBuilder text = new StringBuilder();      // text deltas
        StringBuilder toolArgs = null;                 // current tool-call args
        String currentToolName = null;
        String finalAnswerCode = null;                 // from final_answer tool
        String runError = null;

        String line;
        while ((line = reader.readLine()) != null) {
            // Blank lines separate SSE events, and lines starting with ':' are SSE comments. Other
            // fields such as "event:" or "id:" fail the pattern below and are dropped.
            if (line.isEmpty() || line.startsWith(":")) continue;

            Matcher m = DATA_LINE_PATTERN.matcher(line);
            if (!m.matches()) continue;
            String payload = m.group(1);
            if (payload == null || payload.isEmpty()) continue;
            // "[DONE]" is ignored. Reading stops only at end of input, not at RUN_FINISHED.
            if (payload.equals("[DONE]")) continue;

            JsonObject event;
            try {
                // Payloads that are not JSON objects are skipped silently.
                event = new JsonParser().parse(payload).getAsJsonObject();
            } catch (Exception parseErr) {
                continue;
            }
            if (event == null || !event.has("type")) continue;
            String type = event.get("type").getAsString();

            // Unknown types map to 0 and fall to default. RUN_FINISHED and RUN_FAILED have codes
            // but no case, so they change nothing.
            Map<String, Integer> eventCodes = new HashMap<String, Integer>();
            eventCodes.put("TEXT_MESSAGE_CONTENT", 1);
            eventCodes.put("TOOL_CALL_START",      2);
            eventCodes.put("TOOL_CALL_ARGS",       3);
            eventCodes.put("TOOL_CALL_END",        4);
            eventCodes.put("RUN_ERROR",            5);
            eventCodes.put("RUN_FINISHED",         6);
            eventCodes.put("RUN_FAILED",           7);

            Integer code = eventCodes.get(type);
            switch (code == null ? 0 : code.intValue()) {
                case 1: {
                    String delta = getJsonString(event, "delta");
                    // Deltas from all text messages are concatenated in arrival order, with no
                    // separator between messages.
                    if (delta != null && !delta.isEmpty()) text.append(delta);
                    break;
                }
                case 2: { // TOOL_CALL_START
                    currentToolName = getJsonString(event, "toolCallName");
                    // A new TOOL_CALL_START discards any arguments still buffered from an
                    // unfinished earlier call.
                    toolArgs = new StringBuilder();
                    break;
                }
                case 3: { // TOOL_CALL_ARGS (streaming)
                    // ARGS chunks that arrive without a preceding START are dropped.
                    if (toolArgs != null) {
                        String delta = getJsonString(event, "delta");
                        if (delta != null) toolArgs.append(delta);
                    }
                    break;
                }
                case 4: { // TOOL_CALL_END — parse the args JSON for "code" if final_answer
                    // A later final_answer with non-empty code overwrites an earlier one. Empty
                    // code keeps the previous value.
                    if ("final_answer".equals(currentToolName) && toolArgs != null) {
                        try {
                            JsonObject argsObj = new JsonParser().parse(toolArgs.toString()).getAsJsonObject();
                            String argCode = getJsonString(argsObj, "code");
                            if (argCode != null && !argCode.isEmpty()) finalAnswerCode = argCode;
                        } catch (Exception e) {
                            // The parse failure is only logged, and any earlier final_answer code
                            // is kept.
                            ErrorLog.error("Failed to parse tool args: " + toolArgs);
                        }
                    }
                    currentToolName = null;
                    toolArgs = null;
                    break;
                }
                case 5: { // RUN_ERROR
                    // Only the last RUN_ERROR message is kept. One with no message leaves runError
                    // null and so never throws.
                    runError = getJsonString(event, "message");
                    break;
                }
                default: break;
            }
        }

        // An error is fatal only when no final_answer code arrived. Tool code wins over a reported
        // error.
        if (runError != null && finalAnswerCode == null) {
            throw new IOException("Agent run failed: " + runError);
        }
        // Prefer final_answer tool code over accumulated text.
        if (finalAnswerCode != null) {
            // Tool-call code is returned as is, with no fence stripping or trimming.
            return finalAnswerCode;
        }
        // Fall back to text deltas. Strip code block wrappers if present.
        String assembled = text.toString();
        // Whitespace-only text counts as no output.
        if (assembled.trim().isEmpty()) {
            throw new IOException("Agent produced no output (no final_answer, no text).");
        }
        return extractCode(assembled);
    }

    /**
     * Unwrap fenced code blocks. Returns the inner code if a fenced
     * block is found; otherwise returns the trimmed input as-is.
     */
    private static String extractCode(String s) {
        // Accept ```plantuml, ```puml, ```mermaid or ```graphviz
        int start = s.indexOf("```plantuml");
        if (start == -1) start = s.indexOf("```puml");
        if (start == -1) start = s.indexOf("```mermaid");
        if (start == -1) start = s.indexOf("```graphviz");
        if (start == -1) {
            return s.trim();
        }
        // The opening fence must end its line. Anything after the language tag on that line is
        // dropped.
        int lineEnd = s.indexOf('\n', start);
        if (lineEnd == -1) return s.trim();
        int contentStart = lineEnd + 1;
        int end = s.indexOf("```", contentStart);
        // An unclosed fence returns everything after its first line.
        if (end == -1) return s.substring(contentStart).trim();
        return s.substring(contentStart, end).trim();
    }

    /** Extract a JSON field as a string, returning null if absent or JSON null. */
    private static String getJsonString(JsonObject o, String key) {
        // Gson's getAsString throws for a nested object value, so only absent or JSON-null fields
        // give null.
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        return o.get(key).getAsString();
    }

    /** JSON-quote a string (handles \\, ", control chars). */
    private static String quoteJson(String s) {
        return "\"" + escapeJson(s) + "\"";
    }

    /** Minimal JSON string escaping. */
    private static String escapeJson(String s) {
        StringBuilder sb = new StringBuilder(s.length() + 2);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"':  sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n");  break;
                case '\r': sb.append("\\r");  break;
                case '\t': sb.append("\\t");  break;
                case '\f': sb.append("\\f");  break;
                case '\b': sb.append("\\b");  break;
                default:
                    if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Extract PlantUML code from the LLM response. LLMs commonly wrap their
     * output in a code fence (```plantuml ... ```); strip it if present.
     */
    private String extractPlantUml(String text) {
        // Unlike extractCode, only plantuml and puml fences are searched, and blank input gives
        // null.
        if (text == null || text.trim().isEmpty()) return null;
        String fenced = extractFencedBlock(text, "plantuml");
        if (fenced != null) return fenced;
        fenced = extractFencedBlock(text, "puml");
        if (fenced != null) return fenced;
        // No fence — assume the whole thing is PlantUML
        return text.trim();
    }

    private String extractFencedBlock(String text, String language) {
        String marker = "```" + language;
        int start = text.indexOf(marker);
        if (start == -1) return null;
        // This is the index of the newline itself, so content starts one past it. A fence with no
        // newline gives null here, whereas extractCode returns the trimmed text.
        int contentStart = text.indexOf("\n", start);
        if (contentStart == -1) return null;
        int end = text.indexOf("```", contentStart + 1);
        if (end == -1) return text.substring(contentStart + 1).trim();
        return text.substring(contentStart + 1, end).trim();
    }

    /**
     * True if the LLM output looks like PlantUML code.
     */
    public static boolean looksLikePlantUml(String text) {
        if (text == null) return false;
        // Either marker anywhere in the text is enough, e.g. prose that merely mentions
        // "@startuml".
        return text.contains("@startuml") || text.contains("!include");
    }

    /**
     * Reads until EOF and decodes as UTF-8, whatever charset the server declares.
     */
    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] tmp = new byte[1024];
        int n;
        while ((n = in.read(tmp)) != -1) buf.write(tmp, 0, n);
        return buf.toString("UTF-8");
    }
}
