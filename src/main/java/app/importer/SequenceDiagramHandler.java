/*
 * Handles sequence diagrams: a SequenceConverter is built from the renderer's context and
 * converted, then SequenceBuilder builds pages from it.
 */
package app.importer;

import app.model.SequenceConverter;
import diagram.builder.SequenceBuilder;

final class SequenceDiagramHandler implements DiagramHandler
    {
    @Override
    public void handle( DiagramRenderer renderer )
        {
        final SequenceConverter converter = new SequenceConverter( renderer.buildModel() );
        // convert must run before buildOutput wraps the converter.
        converter.convert();
        new SequenceBuilder( renderer.buildOutput( converter ) ).buildPages();
        }
    }
