/*
 * Maps each diagram to at most one DiagramWindow, creating it on request and forgetting it once
 * the window closes.
 */
package app.window;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Map;

import app.diagram.DiagramModel;

/** Keeps the child windows of the workbench, one a diagram. */
public class WindowManager {

    private final Frame owner;
    private final Map<DiagramModel, DiagramWindow> windows = new HashMap<>();

    public WindowManager(Frame owner) {
        this.owner = owner;
    }

    /**
     * The window of the diagram; when it has none, a new one if create is set, else null. The
     * last flag is accepted for the callers' form.
     */
    public DiagramWindow findWindow(DiagramModel diagram, boolean create, boolean flag) {
        // A diagram without a window returns null when create is unset; the last flag is never
        // read.
        DiagramWindow window = windows.get(diagram);
        if (window == null && create) {
            window = new DiagramWindow(owner, diagram);
            windows.put(diagram, window);
            // windowClosed fires after dispose, which DiagramWindow.close calls, so the entry is
            // removed and the next request builds a new window.
            window.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosed(WindowEvent event) {
                    windows.remove(diagram);
                }
            });
        }
        return window;
    }
}
