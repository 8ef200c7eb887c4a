/*
 * A diagram element for a partition header that stores the outline code set on it.
 */
package v.shapes;

import app.diagram.DiagramElement2;

/**
 * The header of one partition of an activity swimlane: the partition's name above its
 * compartment.
 */
public class PartitionShape extends DiagramElement2 {

	/**
	 * Stays 0 until setShape is called.
	 */
	private int shape;

	public PartitionShape(String typeName) {
		super(typeName);
	}

	/** The outline the header is drawn with; 14 a plain rectangle. */
	public void setShape(int shape) {
		this.shape = shape;
	}
}
