/*
 * Imports a sequence diagram from JSON. InteractionElementConsumer maps each entry's type to a
 * kind and looks that kind up in a map of factories that share one id counter, one id generator
 * and one registry. Participants are built before events, and link anchors then become
 * DurationConstraintElement builders. After layout, the built lifelines are added to every
 * combined fragment whose range holds their center and stretched to the lowest element. Message
 * notes are spaced apart, and everything shifts right when a fragment starts left of x 0.
 */
package diagram.asm;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Component;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import diagram.metamodel.ContainerElement;
import app.account.validation.FrameElement;
import app.account.validation.MetaModelElementCollection;
import app.diagram.parse.JsonHelper;
import diagram.importer.CombinedFragmentElement;
import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;
import diagram.importer.ExistingElementBuilder;
import diagram.importer.GroupingInteractionFactory;
import diagram.importer.InteractionOccurrenceFactory;
import diagram.importer.LifelineElement;
import diagram.importer.LifelineFactory;
import diagram.importer.MessageElement;
import diagram.importer.MessageFactory;
import diagram.importer.MessageParser;
import diagram.importer.NoteElement;
import diagram.data.DataModel;
import diagram.util.StringMatcher;
import app.diagram.ComponentBase;
import app.model.DiagramElement;
import app.diagram.DiagramElement2;
import app.diagram.DiagramModel;
import app.diagram.ModelWithPages;

public class InteractionDiagram extends BaseDiagram {

	public InteractionDiagram(DataModel model, JsonObject data, Component parent) {
		super(model, data, "InteractionDiagram", parent);
	}

	/**
	 * Maps the JSON type to a factory key. Types matched against the eight participant names
	 * become InteractionLifeLine, and both groupingStart and groupingLeaf become
	 * InteractionOperand. An unmatched type is returned as is, so it is only built if it happens
	 * to equal a registered key; a missing type yields null and is skipped.
	 */
	String getElementKind(JsonObject elementData, DiagramContext context, ElementBuilder parent) {
		String type = JsonHelper.getString(elementData, "type");
        StringMatcher<String> matcher = new StringMatcher<String>(
        		new String[] {"ACTOR", "PARTICIPANT", "ENTITY", "BOUNDARY", "CONTROL", "DATABASE", "COLLECTIONS", "QUEUE"});
        if (matcher.matches(type)) {
            return "InteractionLifeLine";
        }
        if ("message".equals(type)) {
            return "Message";
        }
        if ("lifeEvent".equals(type)) {
            return "Activation";
        }
        if ("groupingStart".equals(type) || "groupingLeaf".equals(type)) {
            return "InteractionOperand";
        }
        if ("reference".equals(type)) {
            return "InteractionOccurrence";
        }
        return type;
	}

	@SuppressWarnings("rawtypes")
	private final void forEachElement(JsonArray list, DiagramContext context, Map<String, ElementConsumer> builders, ElementBuilder parent) {
        // Each entry is resolved through getElementKind and its builder is added to the context
        // under the given parent.
        list.forEach(new InteractionElementConsumer(this, context, parent, builders));
    }

	@Override
	protected void populateDiagram(DiagramContext context) {
		// The cast requires the diagram to be a ModelWithPages. The frame builder is added to the
		// context before any other builder so that each later builder can take it as parent.
		FrameElement frame = ((ModelWithPages) (this.getDiagram())).getFrame(true);
		ExistingElementBuilder parent = new ExistingElementBuilder(context, new JsonObject(), "sd-frame", frame, false);
        context.addElement(parent);
        Map <String,ElementConsumer> builders = new HashMap<>();
        // The lifeline factory and the registry share idCounter. The message, activation, grouping
        // and reference factories share the separate idGenerator, and all of them except the
        // reference factory also share the registry.
        IdCounter idCounter = new IdCounter();
        InteractionIdGenerator idGenerator = new InteractionIdGenerator();
        InteractionRegistry registry = new InteractionRegistry(idCounter);
        builders.put("InteractionLifeLine", new LifelineFactory(context, idCounter));
        builders.put("Activation", new MessageParser(context, idGenerator, registry));
        builders.put("Message", new MessageFactory(context, idGenerator, registry));
        builders.put("InteractionOperand", new GroupingInteractionFactory(context, idGenerator, registry));
        builders.put("InteractionOccurrence", new InteractionOccurrenceFactory(context, idGenerator));
        // The order is fixed: participant builders enter the context ahead of event builders.
        forEachElement(JsonHelper.getArray(diagramData, "participants"), context, builders, parent);
        forEachElement(JsonHelper.getArray(diagramData, "events"), context, builders, parent);
        JsonArray anchors = JsonHelper.getArray(diagramData, "linkAnchors");
        // Link anchors are consumed last and receive the same registry that the event factories
        // were given.
        anchors.forEach(new LinkAnchorConsumer(this, context, registry, parent));
        // Everything below reads graphic node positions and sizes, so it runs only after
        // finishLayout.
        context.finishLayout();
        Collection<BuildResult> combinedFragments = new ArrayList<>();
        Collection<DiagramElement> durationConstraints = new ArrayList<>();
        Collection<DiagramElement> messages = new ArrayList<>();
        Iterator iterator = context.elements.iterator();
        while (iterator.hasNext()) {
            ElementBuilder builder = (ElementBuilder) iterator.next();
            // getModelElement() runs for every builder, including the ones not collected below,
            // before any result or graphic node is read; its return value is discarded.
            builder.getModelElement();
            if (builder instanceof CombinedFragmentElement) {
                BuildResult result = builder.getResult();
                combinedFragments.add(result);
            } else if (builder instanceof LifelineElement) {
                durationConstraints.add(builder.getGraphicNode());
            } else if (builder instanceof MessageElement) {
                // Only the notes of messages are collected, and a null notes array adds nothing.
                NoteElement[] notes = ((MessageElement) builder).getNotes();
                if (notes != null) {
                    NoteElement[] noteArray = notes;
                    for (NoteElement note : noteArray) {
                        messages.add(note.getGraphicNode());
                    }
                }
            }
        }
        // Add every element whose horizontal center lies inside a combined fragment to that fragment
        Iterator iterator2 = combinedFragments.iterator();
        while (iterator2.hasNext()) {
            BuildResult result = (BuildResult) iterator2.next();
            // Containment is strict on both sides, start < center < end. Example: a fragment at x
            // 100 with width 200 takes a lifeline at x 150 with width 100 (center 200) but not one
            // whose center is 100 or 300.
            int start = result.graphicNode.getX();
            int end = start + result.graphicNode.getWidth();
            ContainerElement fragment = (ContainerElement) result.modelElement;
            MetaModelElementCollection container = fragment.getContainedElements(true);
            for (DiagramElement diagramElement : durationConstraints) {
                // Lifelines already in this fragment are skipped so that they are not added twice.
                // One lifeline can still be added to several fragments whose ranges all hold its
                // center.
                if (container.containsMetaModelElement(diagramElement.getMetaModelElement())) {
                    continue;
                }
                int center = diagramElement.getX() + diagramElement.getWidth() / 2;
                if (start >= center || center >= end) {
                    continue;
                }
                container.addMetaModelElement(diagramElement.getMetaModelElement());
            }
        }
        // Stretch these elements down to the lowest edge in the diagram
        int right = 0;
        iterator = Arrays.asList(this.getDiagram().getElements()).iterator();
        while (iterator.hasNext()) {
            DiagramElement diagramElement = (DiagramElement) iterator.next();
            right = Math.max(right, diagramElement.getY() + diagramElement.getHeight());
        }
        iterator = durationConstraints.iterator();
        while (iterator.hasNext()) {
            DiagramElement diagramElement = (DiagramElement) iterator.next();
            // Only shorter lifelines are extended. For example, a lifeline at y 60 with height 300
            // and a lowest bottom of 500 gets height 440. Lifelines that already reach that edge
            // keep their height.
            if (diagramElement.getY() + diagramElement.getHeight() < right) {
                diagramElement.setHeight(right - diagramElement.getY());
            }
        }
        // Keep consecutive notes from overlapping vertically
        if (messages.size() > 1) {
            // -1 marks that no note has been seen yet. Notes are handled in context element order,
            // not sorted by y. Each note moves to at least 10 below the previous note's bottom,
            // and heights under 40 count as 40. Example: a note at y 100 with height 20 gives
            // nextPosition 140, so a following note at y 130 moves to y 150.
            int nextPosition = -1;
            Iterator iterator3 = messages.iterator();
            while (iterator3.hasNext()) {
                DiagramElement diagramElement = (DiagramElement) iterator3.next();
                if (nextPosition != -1 && diagramElement.getY() < nextPosition + 10) {
                    diagramElement.setY(nextPosition + 10);
                }
                int height = Math.max(40, diagramElement.getHeight());
                nextPosition = diagramElement.getY() + height;
            }
        }
        // Shift everything right when a combined fragment starts left of the origin
        int minimum = Integer.MAX_VALUE;
        // With no combined fragments, minimum stays Integer.MAX_VALUE and nothing is shifted.
        Iterator iterator4 = combinedFragments.iterator();
        while (iterator4.hasNext()) {
            BuildResult result = (BuildResult) iterator4.next();
            minimum = Math.min(minimum, result.graphicNode.getX());
        }
        if (minimum < 0) {
            // The offset clears the gap and adds 20: a leftmost fragment at x -35 gives offset 55,
            // which puts that fragment at x 20.
            int offset = minimum * -1 + 20;
            DiagramModel model = this.getDiagram();
            // Nodes move directly. Links are handled separately because their geometry is held as
            // a waypoint array.
            Iterator iterator5 = model.getNodes().iterator();
            while (iterator5.hasNext()) {
                DiagramElement2 node = (DiagramElement2) iterator5.next();
                node.setX(node.getX() + offset);
            }
            iterator5 = model.getLinks().iterator();
            while (iterator5.hasNext()) {
                ComponentBase link = (ComponentBase) iterator5.next();
                // Links with no waypoints are left untouched. Otherwise the points are cleared,
                // and each Point from the returned array has its x increased and is added back in
                // the original order.
                Point[] waypoints = link.getPoints();
                if (waypoints != null && waypoints.length > 0) {
                    link.clearPoints();
                    Point[] points = waypoints;
                    int length = waypoints.length;
                    int i = 0;
                    while (i < length) {
                        Point point = points[i];
                        point.x += offset;
                        link.addPoint(point);
                        ++i;
                    }
                }
            }
        }
        // finishDiagram runs only after all positional adjustments are done.
        this.finishDiagram();
	}

}
