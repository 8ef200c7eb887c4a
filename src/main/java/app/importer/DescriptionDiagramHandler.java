/*
 * Handles description diagrams: a UseCaseDiagramModel is built from the renderer's context, then
 * handed to UseCaseDiagramBuilder.
 */
package app.importer;

import app.model.UseCaseDiagramModel;
import diagram.builder.UseCaseDiagramBuilder;

final class DescriptionDiagramHandler implements DiagramHandler
    {
    @Override
    public void handle( DiagramRenderer renderer )
        {
        final UseCaseDiagramModel model = new UseCaseDiagramModel( renderer.buildModel() );
        // build decides the diagram type and fills the nodes before the builder reads them.
        model.build();
        new UseCaseDiagramBuilder( renderer.buildOutput( model ) ).build();
        }
    }
