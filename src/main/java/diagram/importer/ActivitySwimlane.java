/*
 * Builds an activity swimlane whose partitions and compartments sit side by side. addCompartment
 * needs the built result: it adds the model partition, records partition and compartment ids on
 * the swimlane shape, and places both at the summed width of earlier partitions. postBuild then
 * sizes the swimlane and each collected compartment from their children.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;

import diagram.model.SwimlaneModel;
import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;
import app.model.DiagramElement;
import app.diagram.DiagramElement2;
import v.shapes.PartitionShape;
import v.shapes.CompartmentShape;
import v.shapes.SwimlaneShape;
import v.util.MutableList;

public class ActivitySwimlane extends SimpleElement {

	public ActivitySwimlane(DiagramContext context, JsonObject json) {
		super(context, json, "ActivitySwimlane2", "ActivitySwimlane2", null);
	}
	
	@Override
	protected BuildResult createResult() {
		BuildResult buildResult = super.createResult();
		SwimlaneShape graphic = (SwimlaneShape)buildResult.graphicNode;
		
		// Auto-size is off because postBuild sets the swimlane's width and height itself.
		graphic.setAutoSize(false);
		
		return buildResult;
	}
	
	private final Collection<CompartmentShape> compartments= new ArrayList<CompartmentShape>();
	
	public CompartmentShape addCompartment(SwimlaneModel mpartition, PartitionShape viewPartition) {
		BuildResult buildResult = super.getResult();
		SwimlaneModel model = (SwimlaneModel)buildResult.modelElement;
		SwimlaneShape graphic = (SwimlaneShape)buildResult.graphicNode;
		
		model.getPartitions(true).add(mpartition);
		
		// Ids that do not resolve to a PartitionShape add no width. Example: partitions 100 and
		// 150 wide put the new partition and compartment at x = 250.
		int swimlaneWidth = 0;
		
		// Sum the widths of the partitions already in the swimlane, so the new one is placed after them
		String[] partitionIds = graphic.getPartitionIds();	
		
		if (partitionIds != null) {
			for (String partitionId : partitionIds) {
				DiagramElement partition = graphicFactory.getElement(partitionId);
				if (partition instanceof PartitionShape) 	
					swimlaneWidth += partition.getWidth();
			}
		}
		
		// Register the partition id in the swimlane
		MutableList ids = new MutableList(graphic.getPartitionIds());
		
		// The width sum above is taken before this id is added, so the new partition does not
		// count itself.
		ids.add(viewPartition.getId());
		
		graphic.setPartitionIds(ids.toArray(new String[ids.size()]));
		
		CompartmentShape viewCompartment = (CompartmentShape)super.buildResult((String)null, (String)null, "ActivitySwimlane2Compartment").graphicNode;
		
		viewCompartment.setPartitionId(viewPartition.getId());
		
		// Register the compartment id in the swimlane
		ids = new MutableList(graphic.getCompartmentIds());
		
		ids.add(viewCompartment.getId());
		
		graphic.setCompartmentIds(ids.toArray(new String[ids.size()]));
		
		graphic.addPartition(viewPartition);
		graphic.addCompartment(viewCompartment);		
		
		viewPartition.setX(swimlaneWidth);
		viewCompartment.setX(swimlaneWidth);

		compartments.add(viewCompartment);
		
		return viewCompartment;
	}
	
	@Override
	public void postBuild() {
		super.postBuild();
		// Width is the rightmost compartment edge, and height is the lowest child bottom plus a 20
		// margin. Example: compartments at x 0 width 100 and x 100 width 150, with the lowest
		// child ending at 300, give 250 by 320. With no compartments the result is 0 by 20.
		int y = 0;
		int x = 0;
				
		for (CompartmentShape part : compartments) {
			DiagramElement2[] children = part.getChildren();
			
			if (children != null) {
				for (DiagramElement2 de2 : children)
					y = Math.max(y, de2.getY() + de2.getHeight());
			}
			
			x = Math.max(x, part.getX() + part.getWidth());
		}
		
		y += 20;
		
		getGraphicNode().setWidth(x);	
		getGraphicNode().setHeight(y);			
		
		for (CompartmentShape part : compartments)
			part.setHeight(y);
	}
}
