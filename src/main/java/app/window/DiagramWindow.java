/*
 * Shows one diagram in a modeless dialog and serves the map and trace window calls. It shows the
 * window with callbacks, closes it, and draws an association between the shapes of two elements.
 */
package app.window;

import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JScrollPane;

import app.account.validation.ModelElement;
import app.core.DiagramView;
import app.diagram.ComponentBase;
import app.diagram.DiagramModel;
import app.model.DiagramElement;
import app.webapi.MapWindow;
import app.webapi.TraceWindow;

/**
 * A child window of the workbench that shows one diagram: the window of an enterprise-architecture
 * artifact, whichever its kind.
 */
public class DiagramWindow extends JDialog implements MapWindow, TraceWindow {

    private final DiagramModel diagram;

    public DiagramWindow(Frame owner, DiagramModel diagram) {
        // The false flag makes the dialog modeless, so the workbench stays usable while it is
        // open.
        super(owner, diagram.getName(), false);
        this.diagram = diagram;
        DiagramView view = new DiagramView();
        view.setDiagram(diagram);
        getContentPane().add(new JScrollPane(view));
        setSize(600, 400);
        setLocationRelativeTo(owner);
    }

    @Override
    public void show(Runnable openCallback, Runnable followUpCallback) {
        // The window is visible and in front before either callback runs, so the callbacks act on
        // a shown window; null callbacks are skipped.
        setVisible(true);
        toFront();
        if (openCallback != null) {
            openCallback.run();
        }
        if (followUpCallback != null) {
            followUpCallback.run();
        }
    }

    @Override
    public void close() {
        dispose();
    }

    /** A window whose close operation does nothing is not closed. */
    @Override
    public void closeIfClosable() {
        // Only the close operation set on the dialog decides; DO_NOTHING_ON_CLOSE keeps the window
        // open.
        if (getDefaultCloseOperation() != DO_NOTHING_ON_CLOSE) {
            close();
        }
    }

    /** Draws an association between the shapes of the two elements, when both are on the diagram. */
    @Override
    public void connectElements(ModelElement source, ModelElement target) {
        DiagramElement from = findShape(source);
        DiagramElement to = findShape(target);
        if (from == null || to == null) {
            return;
        }
        // The created shape is cast to ComponentBase, so the diagram must make a connector for
        // "Association".
        ComponentBase connector = (ComponentBase) diagram.createShape("Association", true);
        connector.setFrom(from);
        connector.setTo(to);
        // Commits only after both ends are set.
        diagram.commitChanges();
    }

    private DiagramElement findShape(ModelElement element) {
        for (DiagramElement shape : diagram.getElements()) {
            // Connectors are skipped so that a connector's model element cannot be taken as an
            // end; model elements match by identity.
            if (!(shape instanceof ComponentBase) && shape.getModelElement() == element) {
                return shape;
            }
        }
        return null;
    }
}
