package diagram.builder;

import app.diagram.DiagramDocument;

/**
 * Runs on the Swing event thread and displays a built document through the model's diagram
 * factory.
 */
class DiagramDisplayTask implements Runnable {

  final DiagramDocument document;
  final DiagramContext context;

  DiagramDisplayTask(DiagramContext context, DiagramDocument document) {
    this.context = context;
    this.document = document;
  }

  @Override
  public void run() {
    context.getFactory().display(document);
  }
}
