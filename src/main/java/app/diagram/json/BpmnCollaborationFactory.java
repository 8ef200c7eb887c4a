/*
 * Diagram kind whose import tasks are BpmnCollaborationLoader instances built from the given data
 * model, JSON content and descriptor.
 */
package app.diagram.json;

import diagram.data.DataModel;
import app.generation.DiagramDescriptor;

public class BpmnCollaborationFactory extends DiagramKind {

    @Override
    public DiagramTask createTask(DataModel dataModel, String content, DiagramDescriptor descriptor) {
        return new BpmnCollaborationLoader(dataModel, content, descriptor);
    }

}
