/*
 * Holds one int form code on top of DiagramElement2; it starts at 0, so a new node uses its
 * default form.
 */
package diagram.shape;

import app.diagram.DiagramElement2;

/**
 * A shape drawn in one of several forms, such as the bar of a fork or join.
 */
public class ShapeNode extends DiagramElement2 {

	private int shapeKind;

	public ShapeNode(String typeName) {
		super(typeName);
	}

	/** The form the shape is drawn in: 0 its default, 1 a bar. */
	public void setShapeKind(int shapeKind) {
		this.shapeKind = shapeKind;
	}
}
