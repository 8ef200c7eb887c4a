/*
 * Keeps a lane's drawing kind and orientation on the shape as plain ints, both 0 until set;
 * PoolElement extends it for pools.
 */
package diagram.shape;

import app.diagram.DiagramElement2;
import v.shapes.LaneShape;

/**
 * A BPMN lane: a band of a pool holding the flow elements of one participant.
 */
public class LaneElement extends DiagramElement2 implements LaneShape {

	private int kind;
	private int orientation;

	public LaneElement(String typeName) {
		super(typeName);
	}

	/** How the lane is drawn: 0 plain, 1 with its name in a header. */
	public void setKind(int kind) {
		this.kind = kind;
	}

	/** 1 horizontal, 2 vertical. */
	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}
}
