package app.notation;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads Graphviz (DOT) code into diagram JSON: each node a leaf with its label as text and its
 * shape ("box", "circle", "record", ...) as shape name, each edge a link; an edge drawn both ways
 * (dir=both) says so under linkArg.dir. Subgraphs are read as part of the graph.
 */
class GraphvizReader {

    private static final Pattern TOKEN = Pattern.compile(
            "\\s*(\"(?:\\\\.|[^\"\\\\])*\"|<(?:[^<>]|<[^<>]*>)*>|->|--|[\\[\\]{};,=]|[\\w.]+)");

    private final List<String> tokens = new ArrayList<>();
    private final Map<String, JsonObject> nodes = new LinkedHashMap<>();
    /** Each node's attributes so far: a later statement naming the node adds to them. */
    private final Map<String, Map<String, String>> nodeAttributes = new HashMap<>();
    private final JsonArray links = new JsonArray();
    private final Map<String, String> nodeDefaults = new HashMap<>();
    private final Map<String, String> edgeDefaults = new HashMap<>();
    private boolean directed;
    private int position;

    GraphvizReader(String code) throws IOException {
        // A line comment may follow a statement; "//" inside a quoted string is kept.
        String text = code.replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("(?m)^\\s*#.*$", "")
                .replaceAll("(\"(?:\\\\.|[^\"\\\\])*\")|//.*", "$1");
        Matcher matcher = TOKEN.matcher(text);
        int end = 0;
        while (matcher.find() && matcher.start() == end) {
            tokens.add(matcher.group(1));
            end = matcher.end();
        }
        if (!text.substring(end).trim().isEmpty()) {
            throw new IOException("Graphviz code cannot be read from: " + text.substring(end).trim());
        }
    }

    JsonObject read() throws IOException {
        accept("strict");
        directed = "digraph".equals(peek());
        if (!accept("digraph") && !accept("graph")) {
            throw new IOException("Graphviz code starts with graph or digraph");
        }
        if (!"{".equals(peek())) {
            position++;
        }
        expect("{");
        statements();
        return JsonConverter.diagram(nodes.values(), links);
    }

    /** Statements up to the closing brace of the graph or subgraph they are in. */
    private void statements() throws IOException {
        while (!accept("}")) {
            if (position >= tokens.size()) {
                throw new IOException("Graphviz code ends before its closing brace");
            }
            if (accept(";") || accept(",")) {
                continue;
            }
            if (accept("subgraph")) {
                if (!"{".equals(peek())) {
                    position++;
                }
                expect("{");
                statements();
            } else if (accept("{")) {
                statements();
            } else if (accept("node")) {
                nodeDefaults.putAll(attributes());
            } else if (accept("edge")) {
                edgeDefaults.putAll(attributes());
            } else if (accept("graph")) {
                attributes();
            } else {
                String id = id(tokens.get(position++));
                if (accept("=")) {
                    position++;
                    continue;
                }
                List<List<String>> chain = new ArrayList<>();
                chain.add(List.of(id));
                while (accept("->") || accept("--")) {
                    chain.add(accept("{") ? group() : List.of(id(tokens.get(position++))));
                }
                Map<String, String> attributes = attributes();
                if (chain.size() == 1) {
                    JsonObject node = node(id);
                    Map<String, String> own = nodeAttributes.get(id);
                    own.putAll(attributes);
                    describe(node, id, own);
                }
                for (int i = 1; i < chain.size(); i++) {
                    for (String from : chain.get(i - 1)) {
                        for (String to : chain.get(i)) {
                            edge(from, to, attributes);
                        }
                    }
                }
            }
        }
    }

    /** The node ids of a braced group an edge leads to, up to its closing brace. */
    private List<String> group() throws IOException {
        List<String> ids = new ArrayList<>();
        while (!accept("}")) {
            if (position >= tokens.size()) {
                throw new IOException("Graphviz code ends before its closing brace");
            }
            if (!accept(";") && !accept(",")) {
                ids.add(id(tokens.get(position++)));
            }
        }
        return ids;
    }

    private JsonObject node(String id) {
        JsonObject node = nodes.get(id);
        if (node == null) {
            node = JsonConverter.element(id, id, id);
            node.addProperty("leafType", "DESCRIPTION");
            nodeAttributes.put(id, new HashMap<>(nodeDefaults));
            describe(node, id, nodeDefaults);
            nodes.put(id, node);
        }
        return node;
    }

    private void describe(JsonObject node, String id, Map<String, String> attributes) {
        JsonObject named = JsonConverter.element(id, id, label(attributes.getOrDefault("label", id)),
                attributes.getOrDefault("shape", "ellipse"));
        node.add("display", named.get("display"));
        node.add("uSymbol", named.get("uSymbol"));
    }

    private void edge(String from, String to, Map<String, String> own) {
        Map<String, String> attributes = new HashMap<>(edgeDefaults);
        attributes.putAll(own);
        node(from);
        node(to);
        String dir = attributes.getOrDefault("dir", directed ? "forward" : "none");
        JsonObject link = JsonConverter.link("link-" + (links.size() + 1), from, to,
                attributes.containsKey("label") ? label(attributes.get("label")) : null,
                dir.equals("forward") || dir.equals("both") ? "ARROW" : "NONE",
                dir.equals("back") || dir.equals("both") ? "ARROW" : "NONE");
        link.getAsJsonObject("linkArg").addProperty("dir", dir);
        if ("dashed".equals(attributes.get("style")) || "dotted".equals(attributes.get("style"))) {
            link.getAsJsonObject("linkType").addProperty("style", attributes.get("style").toUpperCase());
        }
        links.add(link);
    }

    /** The attribute lists that follow, as one map; none gives an empty map. */
    private Map<String, String> attributes() throws IOException {
        Map<String, String> attributes = new HashMap<>();
        while (accept("[")) {
            while (!accept("]")) {
                String key = id(tokens.get(position++));
                expect("=");
                attributes.put(key, id(tokens.get(position++)));
                if (!accept(",")) {
                    accept(";");
                }
            }
        }
        return attributes;
    }

    /** A label's escaped line breaks (\n, \l, \r) become line breaks. */
    private static String label(String label) {
        return label.replaceAll("\\\\[nlr]", "\n").trim();
    }

    /** An identifier without its quotes or HTML brackets. */
    private static String id(String token) {
        if (token.startsWith("\"") && token.endsWith("\"") && token.length() > 1) {
            return token.substring(1, token.length() - 1).replace("\\\"", "\"");
        }
        if (token.startsWith("<") && token.endsWith(">")) {
            return token.substring(1, token.length() - 1);
        }
        return token;
    }

    private String peek() {
        return position < tokens.size() ? tokens.get(position) : null;
    }

    private boolean accept(String token) {
        if (token.equals(peek())) {
            position++;
            return true;
        }
        return false;
    }

    private void expect(String token) throws IOException {
        if (!accept(token)) {
            throw new IOException("Graphviz code has " + peek() + " where " + token + " belongs");
        }
    }
}
