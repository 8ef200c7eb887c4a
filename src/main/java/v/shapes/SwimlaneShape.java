/*
 * A diagram element for a swimlane that holds two id arrays, each set whole, and adds partition
 * and compartment shapes as children. The arrays and the children are kept apart: adding a child
 * does not update the ids.
 */
package v.shapes;

import app.diagram.DiagramElement2;

/**
 * An activity swimlane: its partitions side by side, each a header over a compartment. It keeps
 * the ids of its partition headers and compartments in order.
 */
public class SwimlaneShape extends DiagramElement2 {

	private String[] partitionIds;
	private String[] compartmentIds;

	public SwimlaneShape(String typeName) {
		super(typeName);
	}

	/** The ids of the partition headers, or null while it has none. */
	public String[] getPartitionIds() {
		return partitionIds;
	}

	/**
	 * The array is stored as passed, so later changes the caller makes to it show through.
	 */
	public void setPartitionIds(String[] partitionIds) {
		this.partitionIds = partitionIds;
	}

	/** The ids of the compartments, or null while it has none. */
	public String[] getCompartmentIds() {
		return compartmentIds;
	}

	public void setCompartmentIds(String[] compartmentIds) {
		this.compartmentIds = compartmentIds;
	}

	public void addPartition(PartitionShape partition) {
		addChild(partition);
	}

	public void addCompartment(CompartmentShape compartment) {
		addChild(compartment);
	}
}
