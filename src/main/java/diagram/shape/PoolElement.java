/*
 * Adds an outline code to the kind and orientation it gets from LaneElement; the code is 0 until
 * set.
 */
package diagram.shape;

/**
 * A BPMN pool: a lane-like band that holds the lanes of one participant.
 */
public class PoolElement extends LaneElement {

	private int shape;

	public PoolElement(String typeName) {
		super(typeName);
	}

	/** The outline the pool is drawn with; 14 a plain rectangle. */
	public void setShape(int shape) {
		this.shape = shape;
	}
}
