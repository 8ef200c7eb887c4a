/*
 * Imports a flow diagram directly, without DiagramPopulator, in three passes. First it adds the
 * swimlanes; then it builds the nodes through a factory map chosen by diagram type; then it adds
 * the links and hands each one to its source shape. The whole import then goes through the
 * context's finishLayout and finishDiagram. In each diagram, the factories share one counter, and
 * connect lets shapes add extra flows while links are being resolved.
 */
package diagram.asm;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Component;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.diagram.parse.ClassTextParser;
import app.diagram.parse.JsonHelper;
import diagram.data.DataModel;
import diagram.importer.ActivitySwimlane;
import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;
import diagram.importer.ElementFactoryImpl;
import diagram.importer.EndEventFactory;
import diagram.importer.FlowElementShape;
import diagram.importer.GatewayFactory;
import diagram.importer.IntermediateEventFactory;
import diagram.importer.OrthogonalLink;
import diagram.importer.ParticipantShape;
import diagram.importer.PoolFactory;
import diagram.importer.StartEventFactory;
import diagram.importer.SwimlaneShape;
import diagram.importer.TaskEventFactory;

/**
 * Imports a flow diagram laid out by PlantUML: its "swimlanes", its "instructions" (the flow
 * nodes, each with its bounds and the uid of its swimlane in "swimlaneIdref") and its "links".
 * An activity diagram puts its swimlanes side by side in one swimlane shape; a business process
 * diagram makes each swimlane a pool, or a lane of the pool its label names ("Pool: Lane"), and
 * its nodes events, tasks and gateways. Shapes keep their bounds, so the diagram is not laid out
 * again, and links get fixed orthogonal routes.
 */
public class DiagramBuilder extends BaseDiagram {

	public DiagramBuilder(DataModel model, JsonObject data, String diagramType, Component parent) {
		super(model, data, diagramType, parent);
	}

	/** Lower case without spaces or signs: "Message End Event" gives "messageendevent". */
	public static String normalizeName(String name) {
		// Letters and digits of any script are kept. Locale.ROOT keeps the lowering the same
		// whatever the default locale is.
		return name.replaceAll("[^\\p{L}\\p{N}]", "").toLowerCase(Locale.ROOT);
	}

	/**
	 * Adds a flow from one node to another. Called while links are resolved, so the new link
	 * resolves its own.
	 */
	public static void connect(ElementBuilder from, ElementBuilder to, String label, boolean bpmn, DiagramContext context) {
		// The uid joins the two uids with a dash, so connecting the same pair twice gives the same
		// uid. The later link then replaces the earlier one in findElement, although both stay in
		// the context's element list.
		JsonObject json = new JsonObject();
		json.addProperty("uid", from.uid + "-" + to.uid);
		json.addProperty("entity1Uid", from.uid);
		json.addProperty("entity2Uid", to.uid);
		if (label != null)
			json.addProperty("display", label);
		// The link's two type names are the same flow type: BPSequenceFlow for a business process
		// diagram, ControlFlow otherwise.
		ElementBuilder link = new OrthogonalLink(context, json, flowType(bpmn), flowType(bpmn));
		context.addElement(link);
		// finishLayout resolves links only for the builders present when it starts, so a link
		// added during that pass must resolve its own links here.
		link.resolveLinks();
	}

	private static String flowType(boolean bpmn) {
		return bpmn ? "BPSequenceFlow" : "ControlFlow";
	}

	@Override
	protected void populateDiagram(DiagramContext context) {
		// Any type name other than BusinessProcessDiagram is imported as an activity diagram.
		boolean bpmn = "BusinessProcessDiagram".equals(this.diagramType);
		// With layout off, shapes keep the PlantUML bounds they are given.
		getDiagram().setLayoutEnabled(false);
		// Swimlanes go into the context before any node does.
		addSwimlanes(context, bpmn);
		Map<String, ElementConsumer> factories = bpmn ? bpmnFactories(context) : activityFactories(context);
		for (JsonElement item : JsonHelper.getArray(this.diagramData, "instructions")) {
			JsonObject node = item.getAsJsonObject();
			String kind = JsonHelper.getString(node, "instructionType");
			// A BPMN action marked as an event («Timer Event», ...) is an intermediate event.
			if (bpmn && "InstructionSimple".equals(kind) && isEvent(node))
				kind = "IntermediateEvent";
			// An instruction with no instructionType, or with a kind that has no factory, is
			// skipped. IntermediateEvent, for example, has a factory only in the BPMN map.
			ElementConsumer factory = kind == null ? null : factories.get(kind);
			if (factory != null)
				factory.consume(node);
		}
		// A node's links are its branches, in order; a decision of several diamonds hands them on.
		for (JsonElement item : JsonHelper.getArray(this.diagramData, "links")) {
			// Every link is added, whatever its source. A source that is unknown, or that is not a
			// FlowElementShape, gets no connector.
			OrthogonalLink link = new OrthogonalLink(context, item.getAsJsonObject(), flowType(bpmn), flowType(bpmn));
			context.addElement(link);
			ElementBuilder source = context.findElement(link.sourceName);
			if (source instanceof FlowElementShape)
				((FlowElementShape) source).addConnector(link);
		}
		// Resolving, building and post-building come only after every swimlane, node and link has
		// been added.
		context.finishLayout();
		finishDiagram();
	}

	private void addSwimlanes(DiagramContext context, boolean bpmn) {
		// One PoolFactory serves all swimlanes, so lanes whose labels name the same pool go
		// through the same factory.
		PoolFactory pools = new PoolFactory();
		ActivitySwimlane swimlane = null;
		for (JsonElement item : JsonHelper.getArray(this.diagramData, "swimlanes")) {
			JsonObject lane = item.getAsJsonObject();
			if (bpmn) {
				// A missing x or width counts as 0.
				context.addElement(ParticipantShape.create(context, lane, JsonHelper.getDouble(lane, "x", 0),
						JsonHelper.getDouble(lane, "width", 0), pools));
				continue;
			}
			// The single activity swimlane shape, with uid "swimlane", is made at the first
			// swimlane. If there are no swimlanes, none is made.
			if (swimlane == null) {
				JsonObject json = new JsonObject();
				json.addProperty("uid", "swimlane");
				swimlane = new ActivitySwimlane(context, json);
				context.addElement(swimlane);
			}
			context.addElement(new SwimlaneShape(context, lane, swimlane));
		}
	}

	private static boolean isEvent(JsonObject node) {
		// Only the stereotype names split from the display text are tested; if there are no names,
		// the node is not an event.
		String[] names = ClassTextParser.splitStereotypes(JsonHelper.getString(node, "display"), true).first;
		if (names != null) {
			for (String name : names) {
				// For example, «Timer Event» normalizes to "timerevent", which ends with "event".
				if (normalizeName(name).endsWith("event"))
					return true;
			}
		}
		return false;
	}

	private static Map<String, ElementConsumer> activityFactories(DiagramContext context) {
		// This counter is shared by every factory in this map and by no other.
		AtomicInteger counter = new AtomicInteger();
		Map<String, ElementConsumer> factories = new HashMap<>();
		factories.put("InstructionStart", new ElementFactoryImpl(context, "InitialNode", "InitialNode", counter));
		factories.put("InstructionStop", new ElementFactoryImpl(context, "ActivityFinalNode", "ActivityFinalNode", counter));
		factories.put("InstructionEnd", new ElementFactoryImpl(context, "FlowFinalNode", "FlowFinalNode", counter));
		factories.put("InstructionSimple", new ElementFactoryImpl(context, "ActivityAction", "ActivityAction", counter));
		ElementConsumer decisions = new ElementFactoryImpl(context, "DecisionNode", "DecisionNode", counter);
		// All branching and looping instructions become decision nodes from one shared factory
		// instance.
		for (String kind : new String[] {"InstructionIf", "InstructionSwitch", "InstructionWhile", "InstructionRepeat"})
			factories.put(kind, decisions);
		factories.put("InstructionFork", new ElementFactoryImpl(context, "ForkNode", "ForkNode", counter));
		return factories;
	}

	private static Map<String, ElementConsumer> bpmnFactories(DiagramContext context) {
		AtomicInteger counter = new AtomicInteger();
		Map<String, ElementConsumer> factories = new HashMap<>();
		factories.put("InstructionStart", new StartEventFactory(context, counter));
		// Both stop and end become end events from one factory, whereas the activity map separates
		// activity final nodes from flow final nodes.
		ElementConsumer ends = new EndEventFactory(context, counter);
		factories.put("InstructionStop", ends);
		factories.put("InstructionEnd", ends);
		factories.put("InstructionSimple", new TaskEventFactory(context, counter));
		factories.put("IntermediateEvent", new IntermediateEventFactory(context, counter));
		ElementConsumer gateways = new GatewayFactory(context, counter);
		for (String kind : new String[] {"InstructionIf", "InstructionSwitch", "InstructionWhile", "InstructionRepeat"})
			factories.put(kind, gateways);
		// Forks get their own gateway factory marked "parallel", so the shared branching factory
		// has no stereotype.
		factories.put("InstructionFork", new GatewayFactory(context, counter).setStereotype("parallel"));
		return factories;
	}
}
