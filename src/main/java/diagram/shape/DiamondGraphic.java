/*
 * Adds no state to DiagramElement2; the constructor only passes the type name on.
 */
package diagram.shape;

import app.diagram.DiagramElement2;

/**
 * A flow node drawn as a diamond, such as a gateway; 24 by 24, placed by its entry point.
 */
public class DiamondGraphic extends DiagramElement2 {

	public DiamondGraphic(String typeName) {
		super(typeName);
	}
}
