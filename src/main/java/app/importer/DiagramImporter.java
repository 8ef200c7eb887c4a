/*
 * Imports a list of sources in list order, creating one SourceImporter per source that shares this
 * importer's data model and reporter. An empty list imports nothing.
 */
package app.importer;

import java.util.List;

import diagram.data.DataModel;

public class DiagramImporter
    {

    private final DataModel context;
    private final ImportReporter reporter;

    public DiagramImporter( DataModel context, ImportReporter reporter )
        {
        this.context = context;
        this.reporter = reporter;
        }

    public void importAll( List<Source> sources )
        {
        for( Source source : sources )
            {
            // A fresh importer per source keeps each source's state separate while output goes
            // into the same context.
            new SourceImporter( context, source, reporter ).importSource();
            }
        }
    }
