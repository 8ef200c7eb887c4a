/*
 * Routes one PlantUML diagram to the handler registered for its UML type and reports the outcome.
 * render checks that the diagram is a UmlDiagram, stores the cast in umlDiagram, looks up a
 * handler in a static map and calls it with this renderer. The handler then calls back buildModel,
 * which needs umlDiagram set by render, and buildOutput, which adds the shared data model and
 * title. A handler exception is logged and reported as a stack trace, and "Done" is reported
 * afterwards in both cases; unsupported diagrams return before that message.
 */
package app.importer;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.EnumMap;

import net.sourceforge.plantuml.UmlDiagram;
import net.sourceforge.plantuml.core.Diagram;
import net.sourceforge.plantuml.skin.UmlDiagramType;

import app.model.DiagramContext;
import app.model.DiagramModel;
import app.model.InteractionDiagramBuilder;
import diagram.builder.DiagramSource;
import diagram.builder.DiagramSourceFactory;
import app.i18n.Localizer;
import app.log.ErrorLog;
import diagram.data.DataModel;

/**
 * Imports a PlantUML diagram by selecting a handler for its {@link UmlDiagramType}. Class, description,
 * sequence and activity diagrams are supported; any other type is reported as unsupported.
 */
class DiagramRenderer
    {
    private final Diagram diagram;
    /**
     * Assigned only in render, before the handler runs; buildModel depends on it being set.
     */
    private UmlDiagram umlDiagram;
    /**
     * Shared by every renderer instance; each handler holds no state, so one instance per type is
     * reused.
     */
    private static final EnumMap<UmlDiagramType, DiagramHandler> handlers = new EnumMap<>( UmlDiagramType.class );
    private final ImportReporter reporter;
    private final DataModel context;
    private final String title;

    /**
     * Filled once when the class loads; any type without an entry makes get return null, and
     * render reports it as unsupported.
     */
    static
        {
        handlers.put( UmlDiagramType.CLASS, new ClassDiagramHandler() );
        handlers.put( UmlDiagramType.DESCRIPTION, new DescriptionDiagramHandler() );
        handlers.put( UmlDiagramType.SEQUENCE, new SequenceDiagramHandler() );
        handlers.put( UmlDiagramType.ACTIVITY, new ActivityDiagramHandler() );
        }

    /**
     * The title may be a page label or null, as produced by SourceImporter.
     */
    DiagramSource buildOutput( DiagramModel diagram )
        {
        return new DiagramSourceFactory( diagram, context, getTitle() ).createContext();
        }

    private String getTitle()
        {
        return title;
        }

    /**
     * Builds a new DiagramContext from the cast diagram on each call.
     */
    final DiagramContext buildModel() { return new InteractionDiagramBuilder( umlDiagram, reporter ).build(); }

    public DiagramRenderer( Diagram diagram, ImportReporter reporter,
                            DataModel context, String title )
        {
        this.diagram = diagram;
        this.reporter = reporter;
        this.context = context;
        this.title = title;
        }

    /**
     * Captures the full stack trace as text so the reporter receives more than the exception
     * message.
     */
    private String stackTrace( Throwable t )
        {
        final StringWriter sw = new StringWriter();
        t.printStackTrace( new PrintWriter( sw ) );
        return sw.toString();
        }

    public void render()
        {
        // Checked before the cast so a non-UML diagram is reported instead of raising
        // ClassCastException.
        if( !( diagram instanceof UmlDiagram ) )
            {
            reportUnsupported();
            return;
            }

        // Kept in a field because buildModel reads it when the handler calls back.
        umlDiagram = (UmlDiagram) diagram;

        final UmlDiagramType umlDiagramType = umlDiagram.getUmlDiagramType();

        final DiagramHandler handler = handlers.get( umlDiagramType );
        if( handler == null )
            {
            reportUnsupported();
            return;
            }

        try
            {
            handler.handle( this );
            }
        catch( Exception e )
            {
            // Exceptions from the handler are logged and reported here, so render does not throw
            // them to the caller.
            ErrorLog.log( e );
            reporter.error( stackTrace( e ) );
            }

        // Reached after success and after a caught failure alike.
        reporter.info( Localizer.localize( "Done" ) );
        }

    private void reportUnsupported()
        {
        // Names the diagram's Java class rather than a UML type, since a non-UML diagram has no
        // such type.
        reporter.error(
            Localizer.localize( "Unsupported diagram type {0}", new String[]{ diagram.getClass().getName() } ) );
        }
    }
