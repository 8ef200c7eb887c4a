/*
 * Builder for one imported flow element: it takes its label from the JSON, finds its parent while
 * links are resolved, and sets kind and bounds on the built diagram element. The decision flag has
 * three states. Null means not a decision; false or true mark a decision, and only true makes
 * Bounds anchor on outY. For InstructionIf, resolveLinks hands the connectors gathered by
 * addConnector to DecisionBoundsConsumer, which writes specifiedBounds into json that createResult
 * reads later.
 */
package diagram.importer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.account.validation.ModelElement;
import diagram.model.SwimlaneModel;
import app.diagram.parse.ClassTextParser;
import app.diagram.parse.JsonHelper;
import app.diagram.parse.LabelParser;
import app.diagram.parse.Pair;
import app.diagram.parse.TextBlock;
import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;
import app.diagram.DiagramElement2;
import diagram.shape.ActionGraphic;
import diagram.shape.DecisionGraphic;

public class FlowElementShape extends SimpleElement {
    /**
     * When true, whatever swimlaneIdref names becomes the parent. When false, only a SwimlaneShape
     * counts, and its partition becomes the parent.
     */
    public final boolean attachToSwimlane;

    public FlowElementShape(DiagramContext context, JsonObject json, String uid, String prefix) {
        this(context, json, uid, prefix, false);
    }

    protected FlowElementShape(DiagramContext context, JsonObject json, String uid, String prefix,
                boolean attachToSwimlane) {
        super(context, json, uid, prefix, null);
        this.attachToSwimlane = attachToSwimlane;
    }

    private Boolean decision = null;

    public FlowElementShape setDecision(boolean decision) {
        this.decision = decision;
        return this;
    }

    public boolean hasDecision() {
        return decision != null;
    }

    public boolean isDecisionTrue() {
        return decision != null && decision;
    }

    @Override
    final protected TextBlock buildDisplay() {
        final String instructionType = JsonHelper.getString(json, "instructionType");
        // InstructionRepeat reads "startLabel", InstructionFork reads "no-label", and every other
        // type reads "display".
        final String fieldName = "InstructionRepeat".equals(instructionType)
                ? "startLabel"
                : "InstructionFork".equals(instructionType)
                ? "no-label"
                : "display";
        // A decision with no such field gets an empty label, while any other element gets a null
        // default.
        String defaultValue = hasDecision() ? "" : null;
        TextBlock display = LabelParser.parseText(JsonHelper.getStringOrDefault(json, fieldName, defaultValue))
                .joinLines(true);
        // Stereotypes are cut out of the label text. Their names are added to the json array
        // "stereotypes", which subclasses read in createResult.
        Pair result = ClassTextParser.splitStereotypes(display.text, true);
        // Nothing changes unless at least one stereotype is found. The label keeps the remaining
        // text, and the names are appended to any existing array rather than replacing it.
        if (result.first != null && ((String[]) result.first).length > 0) {
            String[] stereotypeNames = (String[]) result.first;
            display = new TextBlock(result.second, display.style);
            JsonArray stereotypes = json.has("stereotypes") && json.get("stereotypes").isJsonArray()
                    ? json.getAsJsonArray("stereotypes") : new JsonArray();
            for (String s : stereotypeNames) {
                stereotypes.add(s);
            }
            json.add("stereotypes", stereotypes);
        }
        return display;
    }

    /**
     * Order matters: DecisionBoundsConsumer rewires connector i to chained node i.
     */
    private final Collection<OrthogonalLink> connectors = new ArrayList<>();
    public void addConnector(OrthogonalLink shape) {
        connectors.add(shape);
    }

    private boolean selfLoop = false;
    private SwimlaneShape swimlane;

    public void setSelfLoop(boolean loop) {
        selfLoop = loop;
    }

    public boolean isSelfLoop() {
        return selfLoop;
    }

    @Override
    public void resolveLinks() {
        super.resolveLinks();
        String ref = JsonHelper.getString(json, "swimlaneIdref");
        // With no swimlaneIdref no parent is set here. With attachToSwimlane false, a referenced
        // element that is not a SwimlaneShape is also ignored.
        if (ref != null) {
            ElementBuilder builder = context.findElement(ref);
            if (attachToSwimlane) {
                setParent(builder);
            } else if (builder instanceof SwimlaneShape) {
                this.swimlane = (SwimlaneShape) builder;
                setParent(this.swimlane.partition);
            }
        }
        final String instructionType = JsonHelper.getString(json, "instructionType");
        if ("InstructionIf".equals(instructionType)) {
            JsonArray boundsArray = JsonHelper.getArray(json, "diamondBounds");
            // With zero or one bounds nothing is chained, and the element keeps its own bounds.
            if (boundsArray.size() > 1) {
                AtomicInteger counter = new AtomicInteger(-1);
                int lastIndex = boundsArray.size() - 1;
                final OrthogonalLink[] shapes = connectors.toArray(new OrthogonalLink[connectors.size()]);
                AtomicReference<ElementBuilder> previous = new AtomicReference<>(null);
                boundsArray.forEach(new DecisionBoundsConsumer(this, counter, previous, boundsArray, shapes, lastIndex));
            }
        }
    }

    @Override
    protected BuildResult createResult() {
        BuildResult result = super.createResult();
        ModelElement model = result.modelElement;
        DiagramElement2 entity = (DiagramElement2) result.diagramElement;
        // Only elements under a SwimlaneShape that have a model are registered with the swimlane
        // model and attached to its header.
        if (model != null && swimlane != null) {
            SwimlaneModel swimlaneModel = ((SwimlaneModel) swimlane.getModelElement());
            swimlaneModel.setOwned(true).addMetaModelElement(model);
            swimlane.header.attachTo(entity);
        }
        if (entity != null) {
            if (entity instanceof ActionGraphic) {
                ((ActionGraphic) entity).setKind(1);
            } else if (entity instanceof DecisionGraphic) {
                ((DecisionGraphic) entity).setKind(1);
            }
            // These bounds may include specifiedBounds written during resolveLinks, so
            // resolveLinks must run before the build.
            Rectangle bounds = Bounds.computeRectangle(entity, Bounds.fromJson(json), decision);
            entity.setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
            entity.setFilled(false);
            entity.setResizable(true);
        }
        return result;
    }
}
