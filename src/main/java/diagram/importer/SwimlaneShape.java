/*
 * Builds a swimlane header inside a partition. After the base build it adds a compartment to the
 * ActivitySwimlane and keeps it in header, and FlowElementShape attaches its elements' graphics to
 * that header. header stays null until createResult has run.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import diagram.model.SwimlaneModel;
import app.diagram.parse.JsonHelper;
import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;
import v.shapes.CompartmentShape;
import v.shapes.PartitionShape;

public class SwimlaneShape extends SimpleElement {
    public final ActivitySwimlane partition;
    public CompartmentShape header;

    public SwimlaneShape(DiagramContext context, JsonObject json, ActivitySwimlane partition) {
        super(context, json, "ActivityPartition", "ActivityPartitionHeader", null);
        this.partition = partition;
    }

    @Override
    protected BuildResult createResult() {
        BuildResult result = super.createResult();
        SwimlaneModel swimlaneModel = (SwimlaneModel) result.modelElement;
        PartitionShape swimlaneGraphic = (PartitionShape) result.diagramElement;
        this.header = partition.addCompartment(swimlaneModel, swimlaneGraphic);
        // A missing or zero width leaves both the swimlane and its header at their own widths.
        int width = (int) JsonHelper.getDouble(json, "width", 0);
        if (width > 0) {
            swimlaneGraphic.setWidth(width);
            header.setWidth(width);
        }
        swimlaneGraphic.setShape(14);
        swimlaneGraphic.setResizable(true);
        swimlaneGraphic.setFilled(false);
        return result;
    }
}
