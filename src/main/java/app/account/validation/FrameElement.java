/*
 * Builds a model element of type "Frame" with a fixed name-tab height.
 */
package app.account.validation;

/**
 * A frame: the frame of an interaction diagram, which owns its participants and fragments, or a
 * named frame an interaction use refers to.
 */
public class FrameElement extends ModelElement {

    /** Height of the frame's name tab; participants start below it. */
    private static final int HEADER_HEIGHT = 40;

    public FrameElement(String name) {
        super("Frame", name);
    }

    /**
     * Returns 40 for every frame, whatever its name or size.
     */
    public int getHeaderHeight() {
        return HEADER_HEIGHT;
    }
}
