package app.model;

import java.util.ArrayList;
import java.util.List;

import app.account.validation.ModelElement;
import app.diagram.DiagramElement2;
import app.diagram.DiagramModel;
import app.uimodel.AbstractShape;
import app.view.AnchorPoint;

/**
 * An element drawn on a diagram: a shape or a connector. It keeps its type name, its bounds, the
 * model element it shows, the element it lies in (its parent) and the shapes that lie in it.
 */
public abstract class DiagramElement {

    private final String typeName;
    private int x;
    private int y;
    private int width;
    private int height;
    private ModelElement modelElement;
    private DiagramModel diagram;
    private DiagramElement parent;
    private int layer;
    private final List<DiagramElement2> children = new ArrayList<>();
    private final AnchorPoint labelBounds = new AnchorPoint();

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

    public ModelElement getModel() {
        return getModelElement();
    }

    public void setModelElement(ModelElement modelElement) {
        this.modelElement = modelElement;
    }

    /** The diagram the element is drawn on, or null while it is on none. */
    public DiagramModel getDiagram() {
        return diagram;
    }

    public void setDiagram(DiagramModel diagram) {
        this.diagram = diagram;
    }

    /** The element this one lies in, or null when it lies on the diagram itself. */
    public DiagramElement getParent() {
        return parent;
    }

    public DiagramElement getOwner() {
        return getParent();
    }

    /** Puts the shape inside this element, away from the element it lay in. */
    public void addChildShape(DiagramElement2 child) {
        DiagramElement shape = child;
        if (shape.parent != null) {
            shape.parent.children.remove(child);
        }
        shape.parent = this;
        children.add(child);
    }

    public DiagramElement2[] getChildren() {
        return children.toArray(new DiagramElement2[0]);
    }

    /** Tells the diagram's views that the element changed; the key names what changed. */
    public void notifyChange(String key) {
        if (diagram != null) {
            diagram.fireChange(this, key);
        }
    }

    public void firePropertyChange(String key) {
        notifyChange(key);
    }

    /** The element's place in the drawing order; a higher layer is drawn over a lower one. */
    public void setLayer(int layer) {
        this.layer = layer;
    }

    /** Where the element's label is drawn. */
    public AnchorPoint getLabelBounds() {
        return labelBounds;
    }

    public AnchorPoint getJoint() {
        return getLabelBounds();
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

    private boolean alignedFirst;
    private boolean alignedLast;

    public void addChild(DiagramElement2 child) {
        addChildShape(child);
    }

    /** The type of the shape or connector. */
    public String getStereotype() {
        return getTypeName();
    }

    /** Marks the element's text as aligned to the start of its box. */
    public void setAlignedFirst(boolean alignedFirst) {
        this.alignedFirst = alignedFirst;
    }

    /** Marks the element's text as aligned to the end of its box. */
    public void setAlignedLast(boolean alignedLast) {
        this.alignedLast = alignedLast;
    }

    /**
     * The shape UI model through which the tool's plug-in API reaches the element, or null when
     * its kind has none.
     */
    public AbstractShape getShapeUIModel() {
        return null;
    }

    private static int lastId;
    private final String id = "DE" + (++lastId);

    public String getId() {
        return id;
    }

    private boolean fixed;

    public ModelElement getMetaModelElement() {
        return getModelElement();
    }

    /** Marks the element as placed by an importer, so a layout leaves it where it is. */
    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }
}
