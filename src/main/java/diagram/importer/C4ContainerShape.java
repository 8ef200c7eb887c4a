/*
 * Picks the name of a C4 element from its parsed "display" text.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import app.diagram.parse.LabelParser;
import app.diagram.parse.TextBlock;

/**
 * Reads the parts of a C4 element's display: its name, technology and description lines.
 */
public class C4ContainerShape {

    /**
     * The name part: the display line at nameLine, without its "==" prefix. A line index below 0
     * or past the last line means the display has no such part; the name is then empty. The
     * technology and description lines are the other parts' indexes.
     */
    public static TextBlock buildLabelInfo(int nameLine, int technologyLine, int descriptionLine, JsonObject json, Object style) {
        TextBlock display = LabelParser.parseText(json, "display");
        // With three display lines, nameLine 0 gives the first line stripped, while nameLine 3 or
        // -1 gives an empty parsed line instead of an index error.
        if (nameLine < 0 || nameLine >= display.lines.length) {
            return LabelParser.parseLine("");
        }
        return display.lines[nameLine].stripPrefix();
    }
}
