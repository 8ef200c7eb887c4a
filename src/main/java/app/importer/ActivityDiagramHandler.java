/*
 * Handles activity diagrams: a StyledJsonParser styles and parses the diagram source into JSON,
 * and the output builder is then created from that parser.
 */
package app.importer;

import java.io.IOException;

import app.model.StyledJsonParser;
import diagram.builder.ActivityDiagramBuilder;

final class ActivityDiagramHandler implements DiagramHandler
    {
    @Override
    public void handle( DiagramRenderer renderer ) throws IOException
        {
        final StyledJsonParser parser = new StyledJsonParser( renderer.buildModel() );
        try
            {
            // parse fills the parser's JSON, so it must finish before buildOutput wraps the
            // parser.
            parser.parse();
            new ActivityDiagramBuilder( renderer.buildOutput( parser ) ).build();
            }
        catch( IOException e )
            {
            throw e;
            }
        }
    }
