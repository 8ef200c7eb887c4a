/*
 * Manages the diagrams of one project. It creates them, giving each a unique default name when
 * none is passed, keeps them in creation order and searches them by id or group. Events go out
 * through a PropertyChangeSupport; since the old value is always null, each event is delivered
 * even when the same diagram is sent again. createFrameGroup builds on createDocument and adds a
 * frame shape for a block.
 */
package app.diagram;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

import app.core.DiagramCatalog;
import diagram.core.DiagramCanvas;
import diagram.core.MindMapDiagramBase;
import diagram.data.DataModel;
import diagram.core.FrameGroupOptions;

/**
 * The project's diagram manager: creates the project's diagrams, keeps them in order and asks
 * the workbench to show one. Listeners hear "diagrams" when a diagram is added and "display"
 * when one is to be shown.
 */
public class DiagramFactory {

    /** The id of the project's diagram group, in which every diagram of the project is created. */
    public static final String PROJECT_GROUP_ID = "project";

    private final List<DiagramModel> diagrams = new ArrayList<>();
    private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);
    /**
     * Handed to each new diagram so it can reach the project's skin parameters and this manager.
     */
    private final DataModel project;

    public DiagramFactory(DataModel project) {
        this.project = project;
    }

    /**
     * Creates a diagram in the project. The overlay flag is accepted for the callers' form; the
     * diagram is shown at once when switchTo is set. A diagram created without a name is named
     * after its type, made unique ("Use Case Diagram", "Use Case Diagram 2", ...). The diagram
     * is put in the project's diagram group.
     */
    public DiagramModel createDocument(String type, String name, boolean overlay,
            boolean switchTo) {
        // Only a missing name is made unique; a name the caller passes is used as is, even if
        // another diagram already has it.
        if (name == null) {
            name = qualifyName(type, DiagramCatalog.getInstance().getDisplayName(type));
        }
        // Picks the diagram class from the type; any type not listed here gets a plain
        // DiagramModel. The DiagramCanvas used here is the diagram.core class, not the shape class
        // of the same simple name mapped in DiagramModel.
        DiagramModel diagram = "InteractionDiagram".equals(type) ? new ModelWithPages(type, name)
                : "ActivityDiagram".equals(type) ? new ActivityDiagram(name)
                : "FishboneDiagram".equals(type) ? new DiagramCanvas(type, name)
                : "MindMapDiagram".equals(type) ? new MindMapDiagramBase(type, name)
                : new DiagramModel(type, name);
        diagram.setProject(project);
        diagram.setGroupId(PROJECT_GROUP_ID);
        // The diagram is added before the event fires, so a listener on "diagrams" already finds
        // it in getDiagrams.
        diagrams.add(diagram);
        listeners.firePropertyChange("diagrams", null, diagram);
        if (switchTo) {
            display(diagram);
        }
        return diagram;
    }

    /**
     * A name for a new diagram of the type that no diagram of the project has yet: the name
     * itself, else the name followed by the first free number from 2.
     */
    public String qualifyName(String type, String name) {
        String qualified = name;
        // Example: with "Class Diagram" and "Class Diagram 2" taken, it tries "Class Diagram 2"
        // and then "Class Diagram 3", which is free and returned; the number always follows the
        // base name, never the last attempt.
        for (int number = 2; isTaken(qualified); number++) {
            qualified = name + " " + number;
        }
        return qualified;
    }

    private boolean isTaken(String name) {
        for (DiagramModel diagram : diagrams) {
            // Exact, case-sensitive comparison against every diagram made so far; the search is
            // linear.
            if (name.equals(diagram.getName())) {
                return true;
            }
        }
        return false;
    }

    public DiagramModel[] getDiagrams() {
        return diagrams.toArray(new DiagramModel[0]);
    }

    /** Shows the diagram in the workbench. */
    public void display(DiagramModel diagram) {
        // Fires on every call, even when the same diagram is shown twice, because the old value
        // passed is null.
        listeners.firePropertyChange("display", null, diagram);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        listeners.addPropertyChangeListener(listener);
    }

    /** The project's diagram with the id, or null. */
    public DiagramModel findDiagram(String id) {
        for (DiagramModel diagram : diagrams) {
            // Ids are unique within a run because each diagram takes the next value of a shared
            // counter, so at most one diagram can match.
            if (diagram.getId().equals(id)) {
                return diagram;
            }
        }
        return null;
    }

    /** The project's diagrams in the group with the id, or null for no group (a null id). */
    public DiagramModelGroup getDiagramGroup(String groupId) {
        if (groupId == null) {
            return null;
        }
        List<DiagramModel> members = new ArrayList<>();
        for (DiagramModel diagram : diagrams) {
            if (groupId.equals(diagram.getGroupId())) {
                members.add(diagram);
            }
        }
        // For any non-null id a group is returned, empty when no diagram has that id.
        return new DiagramModelGroup(members.toArray(new DiagramModel[0]));
    }

    /** Tells the views of the diagram that it changed as a whole. */
    public void refresh(DiagramModel diagram) {
        // Forwards to the diagram, which fires "elements" to its own listeners, not to the
        // listeners of this manager.
        diagram.commitChanges();
    }

    /**
     * Creates a diagram of the options' type, named by their title, for their block; the diagram
     * gets a frame shape showing the block, which holds the block's parts and ports. The frame and
     * label flags are accepted for the callers' form.
     */
    public DiagramModel createFrameGroup(FrameGroupOptions options) {
        // A null title leaves the name to createDocument, which uses the type's display name made
        // unique; the diagram is not shown.
        String name = options.title == null ? null : qualifyName(options.type, options.title);
        DiagramModel diagram = createDocument(options.type, name, false, false);
        if (options.block != null) {
            // The frame is added to the diagram's element list and bound to the block's model
            // element.
            diagram.createShape("Frame", true).setModelElement(options.block);
        }
        return diagram;
    }
}
