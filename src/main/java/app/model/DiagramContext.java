package app.model;

import net.sourceforge.plantuml.core.Diagram;

import app.importer.ImportReporter;

/**
 * Bundles a PlantUML {@link Diagram} with the {@link ImportReporter} for the current import.
 */
public class DiagramContext
    {
    private final Diagram diagram;
    private final ImportReporter reporter;

    /**
     * Package-private, so only app.model code can create a context. Both values are fixed once
     * set.
     */
    DiagramContext( Diagram diagram, ImportReporter reporter )
        {
        this.diagram = diagram;
        this.reporter = reporter;
        }

    public ImportReporter getReporter() { return reporter; }

    public Diagram getDiagram() { return diagram; }
    }
