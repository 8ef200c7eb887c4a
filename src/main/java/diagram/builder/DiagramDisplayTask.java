/*
 * A Runnable queued by DiagramContext.showDocument that, when run, displays the document through
 * the context's diagram factory.
 */
package diagram.builder;

import app.diagram.DiagramModel;

class DiagramDisplayTask implements Runnable {

  final DiagramModel document;
  final DiagramContext context;

  DiagramDisplayTask(DiagramContext context, DiagramModel document) {
    this.context = context;
    this.document = document;
  }

  @Override
  public void run() {
    context.getFactory().display(document);
  }
}
