/*
 * A diagram model that keeps a page mode and a frame element, creating the frame lazily under the
 * diagram's name, and turns off automatic layout at construction.
 */
package app.diagram;

import app.account.validation.FrameElement;

/**
 * An interaction (sequence) diagram: drawn in a frame that owns its participants and
 * fragments, shown page by page.
 */
public class ModelWithPages extends DiagramModel {

    private int pageMode;
    private FrameElement frame;

    public ModelWithPages(String diagramType, String name) {
        super(diagramType, name);
        // Its participants and messages are placed in columns and rows, not by the auto-layout.
        setLayoutEnabled(false);
    }

    public void setPageMode(int pageMode) {
        this.pageMode = pageMode;
    }

    /** The diagram's frame; when it has none yet it gets one if create is set, else null. */
    public FrameElement getFrame(boolean create) {
        // A call with create false never allocates, so it can test whether a frame exists yet
        // without making one.
        if (frame == null && create) {
            frame = new FrameElement(getName());
        }
        return frame;
    }
}
