package app.model;

import app.account.validation.ModelElement;

/**
 * An element drawn on a diagram: a shape or a connector. It keeps its type name, its bounds and
 * the model element it shows.
 */
public abstract class DiagramElement {

    private final String typeName;
    private int x;
    private int y;
    private int width;
    private int height;
    private ModelElement modelElement;

    protected DiagramElement(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    /** The name of the model element shown, or null when the element shows none. */
    public String getName() {
        return modelElement == null ? null : modelElement.getName();
    }

    public ModelElement getModelElement() {
        return modelElement;
    }

    public void setModelElement(ModelElement modelElement) {
        this.modelElement = modelElement;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
