package diagram.builder;

import app.diagram.DiagramElement2;
import app.editor.UseCaseDiagramEditor;
import diagram.model.DiagramNode;

@FunctionalInterface
interface UseCaseElementHandler {

  DiagramElement2 handle(DiagramNode element, UseCaseDiagramEditor presenter);
}
