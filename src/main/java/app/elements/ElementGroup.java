/*
 * A group shape that holds a compartment count alongside what DiagramElement2 holds.
 */
package app.elements;

import app.diagram.DiagramElement2;

/**
 * A group shape; when its children are all view references, the auto-layout packs them in their
 * order.
 */
public class ElementGroup extends DiagramElement2 {

    public ElementGroup(String typeName) {
        super(typeName);
    }

    /**
     * Starts at one; the setter accepts any value, zero and negative ones included.
     */
    private int compartmentCount = 1;

    /** The number of compartments the shape shows below its name (a state's activities, ...). */
    public void setCompartmentCount(int compartmentCount) {
        this.compartmentCount = compartmentCount;
    }
}
