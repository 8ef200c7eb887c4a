/*
 * Holds one PlantUML source string and renders it on demand into an in-memory SVG, returning the
 * bytes decoded as UTF-8.
 */
package app.diagram.json;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import net.sourceforge.plantuml.FileFormat;
import net.sourceforge.plantuml.FileFormatOption;
import net.sourceforge.plantuml.SourceStringReader;

/**
 * Renders PlantUML text as SVG text.
 */
public class DiagramSourceFormatter {

    private final String source;

    public DiagramSourceFormatter(String source) {
        this.source = source;
    }

    /**
     * Renders the first diagram of the source. A source PlantUML cannot read gives its error image
     * as SVG.
     */
    public String format() throws IOException {
        // A fresh buffer on every call lets format run repeatedly on the same source without
        // mixing outputs, and nothing is written to the file system.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new SourceStringReader(source).outputImage(out, new FileFormatOption(FileFormat.SVG));
        return out.toString(StandardCharsets.UTF_8);
    }
}
