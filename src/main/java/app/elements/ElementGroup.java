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
}
