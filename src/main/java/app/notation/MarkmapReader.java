/*
 * Turns Markmap text into a nested label tree by giving each heading and list line a numeric depth
 * and keeping a stack of open entries with their depths. Each new entry pops the entries that are
 * no shallower than itself, then becomes a child of the new top of the stack; the first entry read
 * is the root and is never popped.
 */
package app.notation;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads Markmap code (Markdown headings and lists) into the JSON of a mind map: the first entry
 * is the root under mindmaps[0].regular.root, each deeper heading or list item the child of the
 * entry above it, as {label, children}.
 */
final class MarkmapReader {

    private MarkmapReader() {
    }

    static JsonObject read(String code) throws IOException {
        // The front matter between two "---" lines holds Markmap's options.
        String text = code.replaceFirst("(?s)^\\s*---\\n.*?\\n---\\n", "");
        List<JsonObject> path = new ArrayList<>();
        List<Integer> depths = new ArrayList<>();
        // Level of the last heading read, so that list items nest beneath it; items before any
        // heading use level 0.
        int headingDepth = 0;
        JsonObject root = null;
        for (String line : text.split("\n")) {
            String trimmed = line.trim();
            int depth;
            String label;
            if (trimmed.matches("#{1,6}\\s+.*")) {
                headingDepth = trimmed.indexOf(' ');
                // Headings step by 100 and list items add 1 plus their indent, so items stay below
                // their heading and above the next level: "## Goals" is 200, and "  - cost" under
                // it is 203.
                depth = headingDepth * 100;
                label = trimmed.substring(headingDepth).trim();
            } else if (trimmed.matches("([-*+]|\\d+\\.)\\s+.*")) {
                int indent = line.indexOf(trimmed.charAt(0));
                depth = headingDepth * 100 + 1 + indent;
                label = trimmed.substring(trimmed.indexOf(' ')).trim();
            } else {
                continue;
            }
            JsonObject node = new JsonObject();
            node.addProperty("label", label);
            node.add("children", new JsonArray());
            if (root == null) {
                root = node;
                path.add(node);
                depths.add(depth);
                continue;
            }
            // An entry no deeper than the root joins the root.
            while (path.size() > 1 && depths.get(depths.size() - 1) >= depth) {
                path.remove(path.size() - 1);
                depths.remove(depths.size() - 1);
            }
            path.get(path.size() - 1).getAsJsonArray("children").add(node);
            path.add(node);
            depths.add(depth);
        }
        if (root == null) {
            throw new IOException("The Markmap code has no heading or list item");
        }
        JsonObject regular = new JsonObject();
        regular.add("root", root);
        JsonObject mindmap = new JsonObject();
        mindmap.add("regular", regular);
        JsonArray mindmaps = new JsonArray();
        mindmaps.add(mindmap);
        JsonObject json = new JsonObject();
        json.add("mindmaps", mindmaps);
        return json;
    }
}
