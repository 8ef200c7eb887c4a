/*
 * Only passes its type name on to DiagramElement2.
 */
package diagram.shape;

import app.diagram.DiagramElement2;

/**
 * A flow node drawn as an event circle; 20 by 24, placed by its entry point.
 */
public class EventNodeGraphic extends DiagramElement2 {

	public EventNodeGraphic(String typeName) {
		super(typeName);
	}
}
