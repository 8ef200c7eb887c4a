/*
 * Imports one source: it reads the text, checks PlantUML syntax, takes the first diagram block and
 * hands its diagram, or each page of a multi-page diagram, to a DiagramRenderer. A read failure is
 * reported by its message and ends the import of this source; blank text ends it without a
 * message; syntax errors are each reported and also end it. Page titles come from pageLabel.
 */
package app.importer;

import java.util.List;

import net.sourceforge.plantuml.BlockUml;
import net.sourceforge.plantuml.NewpagedDiagram;
import net.sourceforge.plantuml.SourceStringReader;
import net.sourceforge.plantuml.core.Diagram;
import net.sourceforge.plantuml.syntax.SyntaxChecker;
import net.sourceforge.plantuml.syntax.SyntaxResult;

import app.i18n.Localizer;
import diagram.data.DataModel;

public class SourceImporter
    {
    private final DataModel context;
    private final Source source;
    private final ImportReporter reporter;


    public SourceImporter( DataModel context, Source source, ImportReporter reporter )
        {
        this.context = context;
        this.source = source;
        this.reporter = reporter;
        }

    private String getLabel()
        {
        return source.getLabel();
        }

    public void importSource()
        {
        // Reported before reading, so the path appears even when reading then fails.
        reporter.info( Localizer.localize( "Importing {0}", new String[]{ source.getPath() } ) );
        String content;
        try
            {
            content = source.readContent();
            }
        catch( Exception e )
            {
            reporter.error( e.getMessage() );
            return;
            }

        // Null, empty or whitespace-only text is skipped without any message.
        if( content == null || content.trim().length() == 0 )
            {
            return;
            }

        // Validate the syntax with PlantUML before building the diagram.
        final SyntaxResult result = SyntaxChecker.checkSyntax( content );
        if( result.isError() )
            {
            for( String error : result.getErrors() )
                {
                reporter.error( error );
                }
            return;
            }

        // Only the first block is imported; any further diagram blocks in the same text are
        // ignored.
        final BlockUml block = new SourceStringReader( content ).getBlocks().get( 0 );
        final Diagram diagram = block.getDiagram();

        // A multi-page diagram renders each page as its own diagram with a page-numbered title.
        if( diagram instanceof NewpagedDiagram )
            {
            // Pages count from 1, so the first page of "Orders" is titled "Orders - page 1".
            int page = 1;
            for( Diagram d : ( (NewpagedDiagram) diagram ).getDiagrams() )
                {
                final String label = getLabel();
                new DiagramRenderer( d, reporter, context, pageLabel( page, label ) ).render();
                page++;
                }
            }
        else
            {
            new DiagramRenderer( diagram, reporter, context, getLabel() ).render();
            }
        }

    /**
     * A null name gives a null title for every page; otherwise page 2 of "Flow" gives "Flow - page
     * 2".
     */
    static public String pageLabel( int page, String diagramName )
        {
        return diagramName != null ? diagramName + " - " + "page" + " " + page : null;
        }
    }
