/*
 * Builds a lane or pool header for one participant column. create splits the label and asks the
 * shared PoolFactory for the pool this column belongs to. If there is one, the column stretches
 * the pool's extent to its own right edge and becomes a lane inside it; with no lane name it
 * becomes a standalone pool. createResult then places the built element at left and applies the
 * width.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import app.diagram.parse.LabelParser;
import app.diagram.parse.TextBlock;
import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;
import app.diagram.DiagramElement2;
import diagram.shape.LaneElement;
import diagram.shape.PoolElement;

public class ParticipantShape extends SimpleElement {
    private final double left;
    private final double width;
    private final LaneLabel labelParts;

    public static ParticipantShape create(DiagramContext context, JsonObject json,
                                          double left, double width, PoolFactory poolFactory) {
        LaneLabel labelParts = new LaneLabel(json);
        PoolShape poolShape = poolFactory.getOrCreatePool(context, labelParts.laneName, left);
        final String uid, prefix;
        // Example: left 100 and width 80 give extent 180. A following column with the same name at
        // left 182 joins this pool, because 180+2 is not below 182; at left 183 a new pool starts.
        if (poolShape != null) {
            poolShape.extent = left + width;
            uid = prefix = "BPLane";
        } else {
            uid = prefix = "BPPool";
        }
        ParticipantShape shape = new ParticipantShape(context, json, left, width, labelParts, uid, prefix);
        // The parent is null for a standalone pool.
        shape.setParent(poolShape);
        return shape;
    }

    private ParticipantShape(DiagramContext context, JsonObject json,
                             double left, double width, LaneLabel labelParts, String uid, String prefix) {
        super(context, json, uid, prefix, null);
        this.left = left;
        this.width = width;
        this.labelParts = labelParts;
    }

    @Override
    protected TextBlock buildDisplay() {
        // Only the text after the colon is shown; the lane name labels the pool.
        return LabelParser.parseLine(labelParts.label);
    }

    @Override
    protected BuildResult createResult() {
        BuildResult result = super.createResult();
        // Anything that is not a LaneElement is cast to PoolElement.
        if (result.diagramElement instanceof LaneElement) {
            LaneElement lane = (LaneElement) result.diagramElement;
            lane.setKind(1);
            lane.setOrientation(2);
        } else {
            PoolElement pool = (PoolElement) result.diagramElement;
            pool.setShape(14);
        }
        DiagramElement2 entity = (DiagramElement2) result.diagramElement;
        entity.setLeft((int) left);
        // A width of zero or less keeps the element's own width.
        if (width > 0)
            entity.setWidth((int) width);
        entity.setResizable(true);
        entity.setFilled(false);
        return result;
    }

    @Override
    public void postBuild() {
        super.postBuild();
    }
}
