/*
 * Diagram kind whose tasks build use case diagrams with GraphModelBuilder; the descriptor must be
 * non-null because its type is read.
 */
package app.diagram.json;

import diagram.data.DataModel;
import app.generation.DiagramDescriptor;

public class GraphBuilderFactory extends DiagramKind {
    @Override
    public DiagramTask createTask(DataModel dataModel, String content, DiagramDescriptor descriptor) {
        return new GraphModelBuilder(dataModel, content, descriptor.getType());
    }
}
