/*
 * Wraps a data model for the builders. It records which shape each spec node became, creates named
 * documents through the model's diagram factory, and defers display to the Swing event thread.
 */
package diagram.builder;

import javax.swing.SwingUtilities;

import plantuml.bridge.ModelNodeMap;
import diagram.data.DataModel;
import app.diagram.DiagramModel;
import app.diagram.DiagramElement2;
import app.diagram.DiagramFactory;
import diagram.model.DiagramNode;

public class DiagramContext {

  private final DataModel model;
  private final ModelNodeMap elementMap = new ModelNodeMap();

  public DiagramContext(DataModel model) {
    this.model = model;
  }

  public DataModel getModel() {
    return model;
  }

  public void mapElement(DiagramNode node, DiagramElement2 component) {
    elementMap.putNode(node, component);
  }

  public DiagramElement2 findElement(DiagramNode node) {
    return elementMap.getNode(node);
  }

  public DiagramModel createDocument(String type, String name) {
    boolean asOverlay = false;
    // A null name stays null; otherwise the factory qualifies the name for the document type
    // before the document is created.
    String contextualName = name == null ? null : resolveName(type, name);
    boolean switchTo = false;
    return getFactory().createDocument(type, contextualName, asOverlay, switchTo);
  }

  private String resolveName(String type, String name) {
    return getFactory().qualifyName(type, name);
  }

  final DiagramFactory getFactory() {
    return model.getDiagramFactory();
  }

  public void showDocument(DiagramModel document) {
    // Display is queued with invokeLater rather than run directly, so it happens later on the
    // Swing event dispatch thread.
    Runnable task = new DiagramDisplayTask(this, document);
    SwingUtilities.invokeLater(task);
  }
}
