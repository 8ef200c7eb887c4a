/*
 * Adapts a diagram element to a shape UI model: each subclass hands in a constructor for its
 * AbstractShape and a fixed image flag, and getShapeUIModel applies that constructor to this
 * model. The show option is plain mutable state, 0 until setShowOption is called.
 */
package app.shapemodel;

import java.util.function.Function;

import app.diagram.DiagramElement2;
import app.model.DiagramElement;
import app.uimodel.AbstractShape;

/**
 * A shape that the tool's plug-in API reaches through its shape UI model: it keeps the shape's
 * show option and whether the shape can show an image. The two families of shape UI models
 * (app.diagram.shape) call the same helpers under two names; both names are served here.
 */
public class ShapeModel extends DiagramElement2 {

    private final Function<DiagramElement, AbstractShape> uiModel;
    private final boolean supportDisplayImage;
    private int showOption;

    protected ShapeModel(String typeName, Function<DiagramElement, AbstractShape> uiModel,
            boolean supportDisplayImage) {
        super(typeName);
        this.uiModel = uiModel;
        this.supportDisplayImage = supportDisplayImage;
    }

    @Override
    public AbstractShape getShapeUIModel() {
        // Applies the factory on every call, so with a constructor reference each call returns a
        // new shape over this model.
        return uiModel.apply(this);
    }

    public void setShowOption(int showOption) {
        this.showOption = showOption;
    }

    public int getShowOption() {
        return showOption;
    }

    /** Tells the diagram's views that the shape was read or changed; the key names which. */
    public void track(String key) {
        // markAccess routes here, so both names end in notifyChange with the same key.
        notifyChange(key);
    }

    public void markAccess(String key) {
        track(key);
    }

    public boolean supportsDisplayImage() {
        return supportDisplayImage;
    }

    public boolean isSupportDisplayImage() {
        return supportsDisplayImage();
    }
}
