/*
 * Splits a display text at its first colon: " Sales : Approve " gives laneName "Sales" and label
 * "Approve". With no colon, or a colon in first position, laneName is null and the whole untrimmed
 * text is the label.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import app.diagram.parse.LabelParser;

public class LaneLabel {
    public final String laneName;
    public final String label;

    public LaneLabel(JsonObject json) {
        String display = LabelParser.parseField(json, "display").joinLines(true).text;
        int ixColon = display.indexOf(":");
        if (ixColon > -1 && ixColon > 0) {
            laneName = display.substring(0, ixColon).trim();
            label = display.substring(ixColon + ":".length()).trim();
        } else {
            laneName = null;
            label = display;
        }
    }
}
