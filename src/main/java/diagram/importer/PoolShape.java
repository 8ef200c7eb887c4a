/*
 * Builds one horizontal span of a pool, shown as a lane element from baseX to extent. Only the
 * first PoolShape built for a holder creates the PoolModel; later shapes sharing the holder reuse
 * it, so every span of a name points to one model element.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicReference;

import diagram.model.PoolModel;
import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;
import diagram.shape.LaneElement;

public class PoolShape extends ElementBuilder {
    public final String displayName;
    private final AtomicReference<PoolModel> poolHolder;
    private double baseX;
    /**
     * Right edge of the span, raised by ParticipantShape.create; it stays 0 until a lane joins.
     */
    double extent = 0;
    private BuildResult entity;

    public PoolShape(DiagramContext context, JsonObject json, String uid, String displayName,
                     AtomicReference<PoolModel> poolHolder, double baseX) {
        super(context, json, uid);
        this.displayName = displayName;
        this.poolHolder = poolHolder;
        this.baseX = baseX;
    }

    @Override
    protected BuildResult createResult() {
        PoolModel pool = poolHolder.get();
        if (pool == null) {
            // The model comes from a BPPool build, and the view below comes from a second build
            // with no model type.
            pool = (PoolModel) super.buildResult("BPPool", displayName, null).modelElement;
            poolHolder.set(pool);
        }
        LaneElement laneVue = (LaneElement) super.buildResult((String) null, displayName, "BPPool").diagramElement;
        laneVue.setModelElement(pool);
        entity = new BuildResult(uid, pool, laneVue, true);
        LaneElement vue = (LaneElement) entity.diagramElement;
        vue.setKind(1);
        vue.setOrientation(2);
        vue.setLeft((int) baseX);
        // The width is extent minus baseX: baseX 100 and extent 260 give 160. extent must
        // therefore be final before the build.
        vue.setWidth((int) (extent - baseX));
        vue.setResizable(true);
        vue.setFilled(false);
        return entity;
    }

    @Override
    public void postBuild() {
        super.postBuild();
    }
}
