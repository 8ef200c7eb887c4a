/*
 * A diagram element for a swimlane compartment; it records the id of its partition header and
 * takes flow nodes as children through attachTo.
 */
package v.shapes;

import app.diagram.DiagramElement2;

/**
 * The compartment of one partition of an activity swimlane: the flow nodes of the partition lie
 * in it.
 */
public class CompartmentShape extends DiagramElement2 {

	/**
	 * Stored as set; nothing here checks that it names an existing header.
	 */
	private String partitionId;

	public CompartmentShape(String typeName) {
		super(typeName);
	}

	/** The id of the partition header the compartment lies under. */
	public String getPartitionId() {
		return partitionId;
	}

	public void setPartitionId(String partitionId) {
		this.partitionId = partitionId;
	}

	/** Puts the flow node in the compartment. */
	public void attachTo(DiagramElement2 node) {
		addChild(node);
	}
}
