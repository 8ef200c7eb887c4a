package app.account.validation;

/**
 * The model element of an interaction use: the frame it refers to.
 */
public class GroupElement extends ModelElement {

    private FrameElement frame;

    public GroupElement(String name) {
        super("InteractionOccurrence", name);
    }

    public FrameElement getFrame() {
        return frame;
    }

    public void setFrame(FrameElement frame) {
        this.frame = frame;
    }
}
