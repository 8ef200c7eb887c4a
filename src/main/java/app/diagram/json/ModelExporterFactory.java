/*
 * Diagram kind that both imports and exports element-and-relationship diagrams. It shares one
 * ContextProvider between the DiagramModelLoader tasks it creates and the DiagramJsonExporter,
 * which reads the provider through this factory.
 */
package app.diagram.json;

import diagram.data.DataModel;
import app.diagram.json2.ContextProvider;
import app.generation.DiagramDescriptor;

public class ModelExporterFactory extends DiagramKind {

    final ContextProvider importer;

    public ModelExporterFactory(ContextProvider importer) {
        this.importer = importer;
    }

    @Override
    public JsonExporter createExporter(DiagramDescriptor descriptor) {
        // AlvoTor viewpoint diagrams are exported with PlantUML element types.
        boolean plantUml = descriptor != null && descriptor.getId().startsWith("generateAlvoTorDiagram_viewpoint_");
        return new DiagramJsonExporter(this, descriptor, plantUml);
    }

    @Override
    public DiagramTask createTask(DataModel dataModel, String content, DiagramDescriptor descriptor) {
        return new DiagramModelLoader(importer, dataModel, content, descriptor);
    }
}
