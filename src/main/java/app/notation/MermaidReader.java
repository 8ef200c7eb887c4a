/*
 * Parses a flowchart into node and link JSON one statement at a time. read splits the code and
 * skips directives. statement reads a node, then link-node pairs, each link starting from the node
 * before it. node keeps one entry per id in nodes, and links gathers link JSON in reading order
 * until read hands both to JsonConverter.diagram.
 */
package app.notation;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a Mermaid flowchart into diagram JSON: each node a leaf whose shape name comes from its
 * brackets ("A([text])" is a "stadium", "A[(text)]" a "cyl", ...) or from "A@{ shape: doc }",
 * each link between nodes a link with its text. Subgraphs are read as part of the chart.
 */
class MermaidReader {

    /** The brackets of each shape, outermost first, and the shape's name. */
    private static final String[][] SHAPES = {
            {"(((", ")))", "dbl-circ"}, {"((", "))", "circle"}, {"([", "])", "stadium"},
            {"[[", "]]", "subproc"}, {"[(", ")]", "cyl"}, {"{{", "}}", "hex"}, {"[/", "/]", "lean-r"},
            {"[\\", "\\]", "lean-l"}, {"[/", "\\]", "trap-b"}, {"[\\", "/]", "trap-t"}, {">", "]", "odd"},
            {"{", "}", "diamond"}, {"(", ")", "round"}, {"[", "]", "rect"}};

    /**
     * The longer bracket forms come first in the alternation, so "((x))" is taken whole and not as
     * "(" with text "(x)".
     */
    private static final Pattern NODE = Pattern.compile(
            "\\s*(\\w+)\\s*(@\\{[^}]*\\}|\\(\\(\\(.*?\\)\\)\\)|\\(\\(.*?\\)\\)|\\(\\[.*?\\]\\)|\\[\\[.*?\\]\\]"
            + "|\\[\\(.*?\\)\\]|\\{\\{.*?\\}\\}|\\[[/\\\\].*?[/\\\\]\\]|>.*?\\]|\\{.*?\\}|\\(.*?\\)|\\[.*?\\])?");
    /** "-->", "-.->", "==>", "---", "--o", "<-->", each with "|text|" after it or "-- text -->". */
    private static final Pattern LINK = Pattern.compile(
            "\\s*(?:(?:--|==|-\\.)\\s*([^|>]*?)\\s*)?(<?(?:-{2,}|={2,}|-\\.+-)[>ox]?)\\s*(?:\\|([^|]*)\\|)?");
    /**
     * A value is either a quoted string or runs to the next comma or brace, so label: "a, b" keeps
     * its comma.
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)\\s*:\\s*(\"[^\"]*\"|[^,}]+)");

    private final String code;
    private final Map<String, JsonObject> nodes = new LinkedHashMap<>();
    private final Set<String> shaped = new HashSet<>();
    private final JsonArray links = new JsonArray();

    MermaidReader(String code) {
        this.code = code;
    }

    JsonObject read() throws IOException {
        // Comments starting with %% are cut to the end of their line, then statements are split on
        // newlines and semicolons: "A-->B; B-->C" gives two statements.
        String[] lines = code.replaceAll("(?m)%%.*$", "").trim().split("\\s*[\\n;]\\s*");
        if (!lines[0].matches("(flowchart|graph)\\b.*")) {
            throw new IOException("Mermaid code of a flowchart starts with flowchart or graph");
        }
        for (int i = 1; i < lines.length; i++) {
            String line = lines[i];
            // Directives hold no nodes or links; the lines inside a subgraph are still read as
            // ordinary statements.
            if (line.isEmpty() || line.matches("(subgraph|end|direction|classDef|class|style|linkStyle|click)\\b.*")) {
                continue;
            }
            statement(line);
        }
        return JsonConverter.diagram(nodes.values(), links);
    }

    /** A node, or nodes joined by links: "A[Order] -->|pays| B([Paid])". */
    private void statement(String line) throws IOException {
        Matcher node = NODE.matcher(line);
        if (!node.lookingAt()) {
            throw new IOException("Mermaid line cannot be read: " + line);
        }
        String from = node(node.group(1), node.group(2));
        int at = node.end();
        while (at < line.length()) {
            Matcher link = LINK.matcher(line).region(at, line.length());
            Matcher next = NODE.matcher(line);
            // Each step needs a link and then a node right after it; anything else fails the whole
            // read.
            if (!link.lookingAt() || !next.region(link.end(), line.length()).lookingAt()) {
                throw new IOException("Mermaid line cannot be read after \"" + line.substring(0, at) + "\": " + line);
            }
            String to = node(next.group(1), next.group(2));
            String arrow = link.group(2);
            // Text between pipes wins over text written inside the arrow, as in "A -- pays --> B".
            String text = link.group(3) != null ? link.group(3) : link.group(1);
            // Ids count link-1, link-2, ... across the whole chart. The head comes from the
            // arrow's last character (> is an arrow, o a circle, x a circle with cross); the tail
            // is an arrow only for a leading <.
            JsonObject json = JsonConverter.link("link-" + (links.size() + 1), from, to,
                    text == null || text.isEmpty() ? null : unquote(text.trim()),
                    arrow.endsWith(">") ? "ARROW" : arrow.endsWith("o") ? "CIRCLE" : arrow.endsWith("x") ? "CIRCLE_CROSS" : "NONE",
                    arrow.startsWith("<") ? "ARROW" : "NONE");
            // Dots are tested before =, so an arrow gets at most one style.
            if (arrow.contains(".")) {
                json.getAsJsonObject("linkType").addProperty("style", "DOTTED");
            } else if (arrow.contains("=")) {
                json.getAsJsonObject("linkType").addProperty("style", "BOLD");
            }
            links.add(json);
            // "A --> B --> C" gives a link from A to B and one from B to C.
            from = to;
            at = next.end();
        }
    }

    /** The node of an id, a "rect" until a shape is given; the first shape given stays. */
    private String node(String id, String shape) {
        // shaped.add is true only for the first shape an id gets. A node first met bare is
        // rebuilt, keeping its map position, when a shape comes later, and any later shapes are
        // ignored: "A --> B" then "B[(Store)]" makes B a cyl reading Store.
        boolean firstShape = shape != null && shaped.add(id);
        if (!nodes.containsKey(id) || firstShape) {
            String name = "rect";
            String text = id;
            if (shape != null && shape.startsWith("@{")) {
                Matcher attribute = ATTRIBUTE.matcher(shape);
                while (attribute.find()) {
                    if (attribute.group(1).equals("shape")) {
                        name = attribute.group(2).trim();
                    } else if (attribute.group(1).equals("label")) {
                        text = unquote(attribute.group(2).trim());
                    }
                }
            } else if (shape != null) {
                for (String[] brackets : SHAPES) {
                    // Entries are tried in array order, so "(((" beats "((" and "(". The length
                    // check keeps the opening and closing brackets from sharing characters, so
                    // "[/]" ends as a rect with text "/".
                    if (shape.startsWith(brackets[0]) && shape.endsWith(brackets[1])
                            && shape.length() >= brackets[0].length() + brackets[1].length()) {
                        name = brackets[2];
                        text = unquote(shape.substring(brackets[0].length(), shape.length() - brackets[1].length()));
                        break;
                    }
                }
            }
            JsonObject node = JsonConverter.element(id, id, text, name);
            node.addProperty("leafType", "DESCRIPTION");
            nodes.put(id, node);
        }
        return id;
    }

    private static String unquote(String text) {
        return text.length() > 1 && text.startsWith("\"") && text.endsWith("\"")
                ? text.substring(1, text.length() - 1) : text;
    }
}
