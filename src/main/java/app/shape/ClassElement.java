/*
 * A class element with a lollipop flag, an int compartment mode and a layout spec of its own,
 * which start as false, 0 and a new LayoutSpec.
 */
package app.shape;

import app.diagram.DiagramElement2;

/**
 * The shape of a class; drawn as a lollipop (a ball) for an interface when marked so.
 */
public class ClassElement extends DiagramElement2 {

    private boolean lollipop;
    private int compartmentMode;
    /**
     * One per element and final; getLayoutSpec returns this same object, so a change made through
     * it changes this element's layout.
     */
    private final LayoutSpec layoutSpec = new LayoutSpec();

    public ClassElement(String typeName) {
        super(typeName);
    }

    public boolean isLollipop() {
        return lollipop;
    }

    public void setLollipop(boolean lollipop) {
        this.lollipop = lollipop;
    }

    /** How the class's compartments are shown, as the callers number it. */
    public int getCompartmentMode() {
        return compartmentMode;
    }

    public void setCompartmentMode(int compartmentMode) {
        this.compartmentMode = compartmentMode;
    }

    public LayoutSpec getLayoutSpec() {
        return layoutSpec;
    }
}
