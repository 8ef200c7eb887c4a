/*
 * A diagram model that holds one root branch, made lazily in the project's model, from which the
 * cause tree is read.
 */
package diagram.core;

import app.diagram.DiagramModel;
import diagram.data.DataModel;
import diagram.model.FishboneBranch;

/**
 * A fishbone (Ishikawa) diagram: drawn from the tree of causes under its head, the root branch.
 */
public class DiagramCanvas extends DiagramModel {

    private FishboneBranch root;

    public DiagramCanvas(String diagramType, String name) {
        super(diagramType, name);
    }

    /**
     * The diagram's root branch; when it has none yet and create is set, a new one in the
     * project, else null.
     */
    public FishboneBranch findBranch(boolean create, DataModel project) {
        // The root is created at most once and is named after the diagram. Later calls return the
        // same branch whatever create says, and with create false on a new diagram the result is
        // null.
        if (root == null && create) {
            root = (FishboneBranch) project.getSkinParams().createModelElement("FishboneBranch",
                    getName(), true);
        }
        return root;
    }
}
