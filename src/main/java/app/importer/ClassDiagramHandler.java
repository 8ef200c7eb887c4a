/*
 * Handles class diagrams by building a ClassDiagramModel from the renderer's context and passing
 * the filled model to ClassDiagramBuilder.
 */
package app.importer;

import app.model.ClassDiagramModel;
import diagram.builder.ClassDiagramBuilder;

final class ClassDiagramHandler implements DiagramHandler
    {
    @Override
    public void handle( DiagramRenderer renderer )
        {
        final ClassDiagramModel model = new ClassDiagramModel( renderer.buildModel() );
        // build fills the model's elements and links, so it must run before the output builder is
        // created.
        model.build();
        new ClassDiagramBuilder( renderer.buildOutput( model ) ).build();
        }
    }
