package app.model;

import com.google.gson.JsonObject;

import java.io.IOException;

import app.diagram.json.DiagramSourceFormatter;
import app.diagram.json.ThemeColors;
import app.diagram.json.ThemeLoader;
import svg.parse.SvgParser;

/**
 * Injects the theme styles into a raw activity-diagram source, formats it, parses it
 * with {@link SvgParser}, and exposes the resulting JSON model.
 */
public class StyledJsonParser implements DiagramModel
    {
    private final DiagramContext context;
    private JsonObject json;

    public StyledJsonParser( DiagramContext context )
        {
        this.context = context;
        }

    /**
     * Null until parse has completed.
     */
    public JsonObject getJson()
        {
        return json;
        }

    public void parse() throws IOException
        {
        // The raw lines are joined with "\n" so that the @startuml and </style> searches below
        // work on one string.
        final String content = context.getDiagram().getSource().getRawString( "\n" );
        // The arguments fill the %s placeholders strictly in order. A new style rule needs its
        // argument added at the matching position.
        final String newStyles = String.format(
            """

              <style>
                  element {
                      MaximumWidth 150
                  }

                  start {
                      Backgroundcolor %s
                  }

                  stop {
                      Backgroundcolor %s
                  }

                  end {
                      Linecolor %s
                  }

                  activity {
                      Backgroundcolor %s
             Linecolor %s
                      MaximumWidth 150
                  }

                  diamond {
                      Backgroundcolor %s
                      MaximumWidth 80
                  }

                  arrow {
                      LineColor %s
                      Fontcolor blue
                  }

                  swimlane {
                      Fontcolor %s
                      FontSize 14
                  }

                  activitybar\t {
                      Backgroundcolor %s
                  }

              </style>
            """,
            ThemeColors.start.value,
            ThemeColors.stop.value,
            ThemeColors.end.value,
            ThemeColors.activity.value,
            ThemeColors.arrow.value,
            ThemeColors.diamond.value,
            ThemeColors.arrow.value,
            ThemeColors.swimlane.value,
            ThemeColors.bar.value
            );
        // Without @startuml there is no insertion point, so the source is formatted and parsed
        // without the theme styles.
        int insertPosition = content.indexOf( "@startuml" );
        String text = content;
        if( insertPosition != -1 )
            {
            // The default insertion point is right after the keyword. For example, @startuml at
            // index 0 gives 9.
            int temp = insertPosition + "@startuml".length();

            // Check if there is already a <style> section
            final int existingStyleEnd = content.lastIndexOf( "</style>" );
            // lastIndexOf places the theme block after the final </style>, even when the source
            // has several style sections.
            if( existingStyleEnd > insertPosition )
                {
                // Place new styles after the existing section
                temp = existingStyleEnd + "</style>".length();
                }

            text = content.substring( 0, temp ) + newStyles +
                content.substring( temp );
            }
        // PlantUML draws a lane's rectangle only for a lane with a colour of its own, and the
        // swimlane style colours only the lane titles. Each lane line therefore gets the swimlane
        // colour, so that SwimlaneHandler finds the lane and names it from its title. For example,
        // "|Lane A|" and "|#pink|Lane A|" both become "|" + swimlane colour + "|Lane A|"; a line
        // with more bars, such as a table row in a note, is left as it is.
        text = text.replaceAll( "(?m)^([ \t]*)\\|(?:#[^|]*\\|)?([^|\n]+\\|[^|\n]*)$",
            "$1|" + ThemeColors.swimlane.value + "|$2" );

        final DiagramSourceFormatter formatter =
            new DiagramSourceFormatter( text );
        String formatted = formatter.format();
        System.out.println( text );
        System.out.println( formatted );
        final SvgParser parser =
            new SvgParser( formatted, ThemeLoader.load() );
        json = parser.json;

        System.out.println( json );
        }
    }
