/*
 * Ties an interaction use to its frame, text and covered lifelines.
 */
package app.account.validation;

/**
 * The model element of an interaction use: the frame it refers to.
 */
public class GroupElement extends ModelElement {

    /**
     * A plain field, null until setFrame.
     */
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

    /** The text of the interaction use: the name of the interaction it refers to, ... */
    public void setText(String text) {
        // Stored as the "text" model property.
        setModelProperty("text", text);
    }

    /** The lifelines the interaction use covers. */
    public MetaModelElementCollection getCoveredElements(boolean create) {
        // The property key is "coveredLifelines", not the method's name.
        return getModelPropertyAsMetaModelElementCollection("coveredLifelines", create);
    }
}
