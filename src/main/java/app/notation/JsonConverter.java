package app.notation;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.atmp.CucaDiagram;
import net.sourceforge.plantuml.BlockUml;
import net.sourceforge.plantuml.SourceStringReader;
import net.sourceforge.plantuml.abel.Entity;
import net.sourceforge.plantuml.abel.Link;
import net.sourceforge.plantuml.core.Diagram;
import net.sourceforge.plantuml.cucadiagram.BodierLikeClassOrObject;
import net.sourceforge.plantuml.error.PSystemError;
import net.sourceforge.plantuml.klimt.creole.Display;
import net.sourceforge.plantuml.sequencediagram.Event;
import net.sourceforge.plantuml.sequencediagram.Grouping;
import net.sourceforge.plantuml.sequencediagram.GroupingType;
import net.sourceforge.plantuml.sequencediagram.Message;
import net.sourceforge.plantuml.sequencediagram.Participant;
import net.sourceforge.plantuml.sequencediagram.Reference;
import net.sourceforge.plantuml.sequencediagram.SequenceDiagram;
import net.sourceforge.plantuml.stereo.Stereotype;
import net.sourceforge.plantuml.style.SName;
import net.sourceforge.plantuml.text.Guillemet;

import app.diagram.DiagramType;

/**
 * Turns diagram code into the diagram JSON that a diagram is built from: PlantUML code through
 * PlantUML's own parser; the Graphviz code of a data flow diagram, the Mermaid code of a
 * flowchart and the Markmap code of a mind map or fishbone through the readers beside this
 * class. The JSON names its type under skinParam.values.vpdiagramtype and holds, by the kind of
 * diagram, its "groups", "leafs" and "links", its "participants" and "events", or its "mindmaps".
 */
public final class JsonConverter {

    /** The C4 library a C4 diagram includes names its level. */
    private static final Pattern C4_LIBRARY = Pattern.compile("!include\\s*[<\"]?[^\\n>\"]*C4_(\\w+)");

    private JsonConverter() {
    }

    public static JsonObject toJson(DiagramType type, String code) throws IOException {
        JsonObject json;
        switch (type) {
            case DataFlowDiagram:
            case DFD:
            case YourdonAndCoadDFD:
            case YourdonDeMarcoDFD:
            case GaneSarsonDFD:
                json = new GraphvizReader(code).read();
                break;
            case Flowchart:
                json = new MermaidReader(code).read();
                break;
            case MindMapDiagram:
            case IshikawaDiagram:
                json = MarkmapReader.read(code);
                break;
            default:
                json = fromPlantUml(code);
        }
        JsonObject values = new JsonObject();
        values.addProperty("vpdiagramtype", type.name().startsWith("C4model") ? c4Type(code) : type.name());
        JsonObject skinParam = new JsonObject();
        skinParam.add("values", values);
        json.add("skinParam", skinParam);
        return json;
    }

    /**
     * C4_Context draws a system context, or a system landscape when an enterprise boundary
     * holds its systems; C4_Container, C4_Component, C4_Dynamic and C4_Deployment their own level.
     */
    private static String c4Type(String code) throws IOException {
        Matcher library = C4_LIBRARY.matcher(code);
        if (!library.find()) {
            throw new IOException("The C4 code includes no C4 library");
        }
        String level = library.group(1);
        if (level.equals("Context")) {
            level = code.contains("Enterprise_Boundary") ? "SystemLandscape" : "SystemContext";
        }
        return "C4model" + level + "Diagram";
    }

    private static JsonObject fromPlantUml(String code) throws IOException {
        List<BlockUml> blocks = new SourceStringReader(code).getBlocks();
        if (blocks.isEmpty()) {
            throw new IOException("The code holds no @startuml diagram");
        }
        Diagram diagram = blocks.get(0).getDiagram();
        if (diagram instanceof PSystemError) {
            PSystemError error = (PSystemError) diagram;
            throw new IOException("PlantUML cannot read line " + (error.getLineLocation().getPosition() + 1)
                    + " of the code: " + error.getFirstError().getError());
        }
        JsonObject json;
        if (diagram instanceof SequenceDiagram) {
            json = sequence((SequenceDiagram) diagram);
        } else if (diagram instanceof CucaDiagram) {
            json = entities((CucaDiagram) diagram);
        } else {
            throw new IOException("No diagram JSON is made from " + diagram.getDescription());
        }
        Display title = diagram instanceof CucaDiagram ? ((CucaDiagram) diagram).getTitleDisplay()
                : ((SequenceDiagram) diagram).getTitleDisplay();
        if (!Display.isNull(title) && !title.isWhite()) {
            json.addProperty("title", text(title));
        }
        return json;
    }

    /** Elements that lie in no group are listed at the top, the others as their group's children. */
    private static JsonObject entities(CucaDiagram diagram) {
        JsonArray groups = new JsonArray();
        for (Entity group : diagram.groups()) {
            if (group.getParentContainer().isRoot()) {
                groups.add(element(group));
            }
        }
        JsonArray leafs = new JsonArray();
        for (Entity leaf : diagram.leafs()) {
            if (leaf.getParentContainer().isRoot()) {
                leafs.add(element(leaf));
            }
        }
        JsonArray links = new JsonArray();
        for (Link link : diagram.getLinks()) {
            // Hidden links only steer PlantUML's layout.
            if (link.isHidden() || link.getType().isInvisible()) {
                continue;
            }
            JsonObject json = link(link.getUid(), link.getEntity1().getUid(), link.getEntity2().getUid(),
                    Display.isNull(link.getLabel()) || link.getLabel().isWhite() ? null : text(link.getLabel()),
                    link.getType().getDecor1().name(), link.getType().getDecor2().name());
            json.getAsJsonObject("linkType").addProperty("style", link.getType().getStyle().toString());
            JsonObject linkArg = json.getAsJsonObject("linkArg");
            linkArg.addProperty("qualifier1", link.getQuantifier1());
            linkArg.addProperty("qualifier2", link.getQuantifier2());
            links.add(json);
        }
        JsonObject json = new JsonObject();
        json.add("groups", groups);
        json.add("leafs", leafs);
        json.add("links", links);
        return json;
    }

    private static JsonObject element(Entity entity) {
        String[] shapes = {};
        if (entity.getUSymbol() != null) {
            SName[] names = entity.getUSymbol().getSNames();
            shapes = new String[names.length];
            for (int i = 0; i < names.length; i++) {
                shapes[i] = names[i].name();
            }
        }
        JsonObject json = element(entity.getUid(), entity.getName(), text(entity.getDisplay()), shapes);
        if (entity.isGroup()) {
            json.addProperty("groupType", entity.getGroupType().name());
        } else {
            json.addProperty("leafType", entity.getLeafType().name());
        }
        Stereotype stereotype = entity.getStereotype();
        if (stereotype != null) {
            JsonArray stereotypes = new JsonArray();
            for (String label : stereotype.getLabels(Guillemet.DOUBLE_COMPARATOR)) {
                stereotypes.add(label.replaceAll("^<<|>>$", ""));
            }
            json.add("stereotypes", stereotypes);
        }
        JsonObject bodier = new JsonObject();
        bodier.add("rawBody", strings(entity.getBodier().getRawBody()));
        if (entity.getBodier() instanceof BodierLikeClassOrObject) {
            bodier.add("fieldsToDisplay", members(entity.getBodier().getFieldsToDisplay()));
            bodier.add("methodsToDisplay", members(entity.getBodier().getMethodsToDisplay()));
        }
        json.add("bodier", bodier);
        json.addProperty("isRemoved", entity.isRemoved());
        if (entity.isGroup()) {
            JsonArray children = new JsonArray();
            for (Entity child : entity.groups()) {
                children.add(element(child));
            }
            for (Entity child : entity.leafs()) {
                children.add(element(child));
            }
            json.add("children", children);
        }
        return json;
    }

    /** The participants, then each message, grouping and reference in the order they come. */
    private static JsonObject sequence(SequenceDiagram diagram) {
        JsonArray participants = new JsonArray();
        for (Participant participant : diagram.participants()) {
            JsonObject json = element(participant.getUid(), participant.getCode(),
                    text(participant.getDisplay(false)));
            json.addProperty("type", participant.getType().name());
            participants.add(json);
        }
        JsonArray events = new JsonArray();
        for (Event event : diagram.events()) {
            JsonObject json = new JsonObject();
            if (event instanceof Message) {
                Message message = (Message) event;
                json.addProperty("type", "message");
                json.addProperty("participant1Uid", message.getParticipant1().getUid());
                json.addProperty("participant2Uid", message.getParticipant2().getUid());
                json.addProperty("display", text(message.getLabel()));
                json.addProperty("messageNumber", message.getMessageNumber());
                json.addProperty("anchor", message.getAnchor());
                JsonObject colors = new JsonObject();
                colors.addProperty("lineStyle", message.getArrowConfiguration().isDotted() ? "DASHED" : "NORMAL");
                json.add("colors", colors);
            } else if (event instanceof Grouping) {
                Grouping grouping = (Grouping) event;
                json.addProperty("type", grouping.getType() == GroupingType.START ? "groupingStart" : "groupingLeaf");
                json.addProperty("groupingType", grouping.getType().name());
                json.addProperty("title", grouping.getTitle());
                json.addProperty("comment", grouping.getComment());
            } else if (event instanceof Reference) {
                Reference reference = (Reference) event;
                json.addProperty("type", "reference");
                json.addProperty("strings", text(reference.getStrings()));
                JsonArray uids = new JsonArray();
                for (Participant participant : reference.getParticipant()) {
                    uids.add(participant.getUid());
                }
                json.add("participantsUids", uids);
            } else {
                continue;
            }
            events.add(json);
        }
        JsonObject json = new JsonObject();
        json.add("participants", participants);
        json.add("events", events);
        return json;
    }

    /** The JSON of a diagram whose elements lie in no group. */
    static JsonObject diagram(Collection<JsonObject> leafs, JsonArray links) {
        JsonObject json = new JsonObject();
        json.add("groups", new JsonArray());
        JsonArray array = new JsonArray();
        leafs.forEach(array::add);
        json.add("leafs", array);
        json.add("links", links);
        return json;
    }

    /** An element of a diagram: its uid, name, text (lines apart by "\n") and shape names. */
    static JsonObject element(String uid, String name, String display, String... shapes) {
        JsonObject json = new JsonObject();
        json.addProperty("uid", uid);
        json.addProperty("name", name);
        json.addProperty("display", display);
        if (shapes.length > 0) {
            JsonObject symbol = new JsonObject();
            symbol.add("sNames", strings(List.of(shapes)));
            json.add("uSymbol", symbol);
        }
        return json;
    }

    /**
     * A link from the first element to the second. As in PlantUML, decor1 is the decoration at
     * the second element's end: an arrow from A to B has decor1 ARROW and decor2 NONE.
     */
    static JsonObject link(String uid, String from, String to, String display, String decor1, String decor2) {
        JsonObject json = new JsonObject();
        json.addProperty("uid", uid);
        json.addProperty("entity1Uid", from);
        json.addProperty("entity2Uid", to);
        json.addProperty("display", display);
        json.addProperty("label", display);
        JsonObject linkType = new JsonObject();
        linkType.add("decor1", decor(decor1));
        linkType.add("decor2", decor(decor2));
        linkType.addProperty("style", "NORMAL");
        json.add("linkType", linkType);
        json.add("linkArg", new JsonObject());
        return json;
    }

    private static JsonObject decor(String type) {
        JsonObject decor = new JsonObject();
        decor.addProperty("type", type);
        return decor;
    }

    private static JsonArray members(Display display) {
        JsonArray members = new JsonArray();
        for (CharSequence line : display.asList()) {
            JsonObject member = new JsonObject();
            member.addProperty("display", line.toString());
            members.add(member);
        }
        return members;
    }

    private static JsonArray strings(List<? extends CharSequence> list) {
        JsonArray array = new JsonArray();
        for (CharSequence item : list) {
            array.add(item.toString());
        }
        return array;
    }

    private static String text(Display display) {
        return String.join("\n", display.asList());
    }
}
