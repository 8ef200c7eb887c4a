/*
 * Imports small JSON descriptions of behavioural diagrams through JsonImport and checks the
 * shapes, connectors and model elements built from them: state, sequence, communication, timing,
 * activity and business process. Each test passes a diagram factory and a JSON text to JsonImport.
 * It then finds shapes by name with shape and connectors by model type with links, and checks
 * nesting and endpoints with the static owns and joins helpers. The local helpers turn a diagram's
 * contents into lists of model elements, names or model types, so a whole result can be compared
 * in one assertion.
 */
package diagram.asm;

import static diagram.asm.JsonImport.joins;
import static diagram.asm.JsonImport.owns;
import static diagram.asm.JsonImport.stereotypes;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import app.account.validation.ArrowElement;
import app.account.validation.EndEventElement;
import app.account.validation.MetaModelElementCollection;
import app.account.validation.FragmentElement;
import app.account.validation.ModelElement;
import app.diagram.ComponentBase;
import app.elements.ElementGroup;
import app.model.CombinedFragmentModel;
import app.model.DiagramElement;
import app.model.GatewayElement;
import app.model.IntermediateEventElement;
import app.model.StateElement;
import app.model.TransitionElement;
import app.nodes.ConnectorNode;
import app.shape.TimingFrameShape;
import diagram.model.StartEventModel;
import diagram.model.SwimlaneModel;
import diagram.model.TaskModel;
import v.shapes.CompartmentShape;

class BehaviourDiagramImportTest {

    /** The model elements of the type shown on the diagram, in the order made. */
    private static List<ModelElement> models(JsonImport in, String type) {
        List<ModelElement> models = new ArrayList<>();
        for (DiagramElement element : in.diagram.getElements()) {
            // Shapes with no model element are skipped, as are those of any other model type.
            if (element.getModelElement() != null && type.equals(element.getModelElement().getModelType())) {
                models.add(element.getModelElement());
            }
        }
        return models;
    }

    /**
     * Keeps the input order, so a name list can be compared with an expected order.
     */
    private static List<String> names(List<ModelElement> models) {
        List<String> names = new ArrayList<>();
        for (ModelElement model : models) {
            names.add(model.getName());
        }
        return names;
    }

    @Test
    void stateDiagram() {
        // Active is a group with an entry line in its body and Idle as its child; the second
        // link's label carries an event, a guard in brackets and an effect after the slash.
        JsonImport in = new JsonImport(new StateDiagramFactory(), "{'groups':[{'uid':'a','groupType':'STATE',"
                + "'display':'Active','bodier':{'rawBody':['entry / start motor']},"
                + "'children':[{'uid':'i','leafType':'STATE','display':'Idle'}]}],"
                + "'leafs':[{'uid':'s','leafType':'CIRCLE_START','stereotypes':['start']},"
                + "{'uid':'f','leafType':'STATE_FORK_JOIN','stereotypes':['fork']},{'uid':'o','leafType':'STATE','display':'Off'}],"
                + "'links':[{'uid':'t1','entity1Uid':'s','entity2Uid':'a'},"
                + "{'uid':'t2','entity1Uid':'a','entity2Uid':'o','label':'stop [speed == 0] / brake'}]}");
        // The entry prefix and slash are stripped, leaving start motor as the name of the entry
        // activity.
        StateElement active = (StateElement) in.shape("Active").getModelElement();
        assertEquals("start motor", active.getEntryActivity().getName());
        // Idle, listed among Active's children, must end up inside Active's shape.
        owns(in.shape("Active"), in.shape("Idle"));
        assertTrue(in.shape("Active") instanceof ElementGroup);
        // get(1) is the second transition, t2 from Active to Off; links gives connectors of one
        // type in the order imported.
        ComponentBase stop = in.links("Transition2").get(1);
        joins(stop, "Active", "Off");
        TransitionElement transition = (TransitionElement) stop.getModelElement();
        // The label stop [speed == 0] / brake splits into the name stop, the guard speed == 0 and
        // the effect brake.
        assertEquals("stop", transition.getName());
        assertEquals("speed == 0", transition.getGuard().getSpecification());
        assertEquals("brake", transition.getEffect().getName());
        // The first transition leaves the initial node, whose start stereotype is not kept on its
        // model element.
        assertEquals(List.of(), stereotypes(in.links("Transition2").get(0).getFrom().getModelElement()));
    }

    @Test
    void interactionDiagram() {
        // Events follow in order: order, then Shop's activation, an alt grouping with an else
        // branch and its end, then done, the deactivation and bye.
        JsonImport in = new JsonImport(new InteractionDiagramFactory(), "{'participants':["
                + "{'uid':'a','type':'ACTOR','display':'User'},{'uid':'b','type':'PARTICIPANT','display':'Shop'},"
                + "{'uid':'c','type':'DATABASE','display':'Store'}],'events':["
                + "{'type':'message','participant1Uid':'a','participant2Uid':'b','display':'order'},"
                + "{'type':'lifeEvent','participantUid':'b','lifeEventType':'ACTIVATE'},"
                + "{'type':'groupingStart','title':'alt','comment':'in stock'},"
                + "{'type':'message','participant1Uid':'b','participant2Uid':'c','display':'reserve'},"
                + "{'type':'groupingLeaf','title':'else'},"
                + "{'type':'message','participant1Uid':'c','participant2Uid':'b','display':'none','colors':{'lineStyle':'DASHED'}},"
                + "{'type':'groupingLeaf','groupingType':'END'},"
                + "{'type':'message','participant1Uid':'b','participant2Uid':'a','display':'done'},"
                + "{'type':'lifeEvent','participantUid':'b','lifeEventType':'DEACTIVATE'},"
                + "{'type':'message','participant1Uid':'a','participant2Uid':'b','display':'bye'}]}");
        // Five messages come out; the life events and grouping events make no Message.
        assertEquals(List.of("order", "reserve", "none", "done", "bye"), names(models(in, "Message")));
        List<ComponentBase> messages = in.links("Message");
        // Each message must sit lower than the one before, so vertical order follows event order.
        for (int i = 1; i < messages.size(); i++) {
            assertTrue(messages.get(i - 1).getPoints()[0].y < messages.get(i).getPoints()[0].y);
        }
        // The activation of the shop starts after "order" and ends with "done".
        ModelElement activation = models(in, "Activation").get(0);
        // Indices: 0 order, 1 reserve, 3 done, 4 bye; the first and last reach Shop outside the
        // activation, the middle two leave from it.
        assertNull(((ArrowElement) messages.get(0).getModelElement()).getToActivation());
        assertSame(activation, ((ArrowElement) messages.get(1).getModelElement()).getFromActivation());
        assertSame(activation, ((ArrowElement) messages.get(3).getModelElement()).getFromActivation());
        assertNull(((ArrowElement) messages.get(4).getModelElement()).getToActivation());
        // The fragment covers only the lifelines its messages touch, Shop and Store, not User.
        CombinedFragmentModel fragment = (CombinedFragmentModel) models(in, "CombinedFragment").get(0);
        assertEquals(List.of("Shop", "Store"), names(List.of(fragment.getCoveredLifelines(false).toArray())));
        // alt and else give two operands; the else title becomes the second operand's guard, and
        // that operand holds only none, the message sent inside it.
        List<ModelElement> operands = models(in, "InteractionOperand");
        assertEquals(2, operands.size());
        FragmentElement otherwise = (FragmentElement) operands.get(1);
        assertEquals("else", otherwise.getGuard().getSpecification());
        assertEquals(List.of("none"), names(List.of(otherwise.getMessages(false).toArray())));
    }

    @Test
    void communicationDiagram() {
        // One link carries three messages in its label: the arrow sign gives the direction and the
        // number gives the order.
        JsonImport in = new JsonImport(new CommunicationDiagramFactory(), "{'leafs':[{'uid':'a','leafType':'ACTOR',"
                + "'display':'User'},{'uid':'s','leafType':'OBJECT','display':'Shop'}],"
                + "'links':[{'uid':'l','entity1Uid':'a','entity2Uid':'s','label':'▶ 2: pay()\\n▶ 1: order()\\n◀ 1.1: ok'}]}");
        joins(in.links("InteractionLifeLineLink").get(0), "User", "Shop");
        // An ACTOR leaf becomes an InteractionActor model element.
        assertEquals("InteractionActor", in.shape("User").getModelElement().getModelType());
        // Messages follow their sequence numbers; the first of each direction stands for the others.
        assertEquals(List.of("order()", "ok", "pay()"), names(models(in, "Message")));
        // order() lists the same-direction pay() as linked, while ok, alone in its direction,
        // links to nothing.
        ConnectorNode order = (ConnectorNode) in.shape("order()");
        assertEquals("CommunicationMessage", order.getTypeName());
        assertArrayEquals(new String[] {in.shape("pay()").getId()}, order.getLinkedIds());
        assertArrayEquals(new String[0], ((ConnectorNode) in.shape("ok")).getLinkedIds());
    }

    @Test
    void timingDiagram() {
        // The second player's type is filled in per run, so the same text tests a robust and a
        // concise User.
        String players = "'players':[{'uid':'w','type':'concise','display':'Web'},{'uid':'u','type':'%s','display':'User'}],"
                + "'messages':[{'uid':'m','player1Uid':'u','player2Uid':'w','label':'click'}]}";
        JsonImport in = new JsonImport(new SequenceDiagramFactory(), "{'title':'Ticks'," + String.format(players, "robust"));
        // The title names the frame, which becomes the parent of both players.
        TimingFrameShape frame = (TimingFrameShape) in.shape("Ticks");
        assertSame(frame, in.shape("Web").getParent());
        assertSame(frame, in.shape("User").getParent());
        // The player type is kept as a stereotype on User.
        assertEquals(List.of("robust"), stereotypes(in.shape("User").getModelElement()));
        // With a robust player the tick option is 0; with both players concise, below, it becomes
        // 1.
        assertEquals(0, frame.getTickOption());
        // The message runs from player1Uid User to player2Uid Web.
        joins(in.links("TimeMessage").get(0), "User", "Web");
        in = new JsonImport(new SequenceDiagramFactory(), "{'title':'Ticks'," + String.format(players, "concise"));
        assertEquals(1, ((TimingFrameShape) in.shape("Ticks")).getTickOption());
    }

    @Test
    void activityDiagram() {
        // Lane L1 is 200 wide and L2 150; each instruction names its lane and carries its own box.
        JsonImport in = new JsonImport(new ElementFactory("ActivityDiagram"), "{'swimlanes':["
                + "{'uid':'L1','display':'Sales','width':200},{'uid':'L2','display':'Stock','width':150}],'instructions':["
                + "{'uid':'s','instructionType':'InstructionStart','swimlaneIdref':'L1','x':90,'y':10,'width':20,'height':20},"
                + "{'uid':'a','instructionType':'InstructionSimple','display':'Take order','swimlaneIdref':'L1',"
                + "'x':40,'y':60,'width':120,'height':40},"
                + "{'uid':'d','instructionType':'InstructionIf','display':'in stock?','swimlaneIdref':'L2',"
                + "'x':230,'y':140,'width':40,'height':40},"
                + "{'uid':'e','instructionType':'InstructionStop','swimlaneIdref':'L2','x':240,'y':240,'width':20,'height':20}],"
                + "'links':[{'uid':'f1','entity1Uid':'s','entity2Uid':'a'},{'uid':'f2','entity1Uid':'a','entity2Uid':'d'},"
                + "{'uid':'f3','entity1Uid':'d','entity2Uid':'e'}]}");
        DiagramElement action = in.shape("Take order");
        assertEquals("ActivityAction", action.getTypeName());
        // The action's box is taken straight from its x, y, width and height.
        assertEquals(List.of(40, 60, 120, 40), List.of(action.getX(), action.getY(), action.getWidth(), action.getHeight()));
        // The action lies in the compartment of the Sales partition, and the partition holds it.
        ModelElement sales = in.shape("Sales").getModelElement();
        assertEquals(in.shape("Sales").getId(), ((CompartmentShape) action.getParent()).getPartitionId());
        // The partition's owned list is read with setOwned(false), as the test expects it to hold
        // the action's element.
        assertTrue(List.of(((SwimlaneModel) sales).setOwned(false).toArray()).contains(action.getModelElement()));
        // Stock has no x of its own, so it starts right after the 200-wide Sales lane.
        assertEquals(200, in.shape("Stock").getX());
        List<ComponentBase> flows = in.links("ControlFlow");
        joins(flows.get(1), "Take order", "in stock?");
        // The decision is above the final node: the flow runs straight down between them.
        assertEquals(List.of(new Point(250, 180), new Point(250, 240)), List.of(flows.get(2).getPoints()));
    }

    @Test
    void businessProcessDiagram() {
        // Lanes named Pool: Lane share one pool, Shop; Bank has no prefix and becomes a pool of
        // its own. The text in guillemets picks the kind of each node.
        JsonImport in = new JsonImport(new ElementFactory("BusinessProcessDiagram"), "{'swimlanes':["
                + "{'uid':'L1','display':'Shop: Sales','x':0,'width':200},{'uid':'L2','display':'Shop: Stock','x':200,'width':200},"
                + "{'uid':'L3','display':'Bank','x':450,'width':100}],'instructions':["
                + "{'uid':'s','instructionType':'InstructionStart','display':'«MessageStartEvent»','swimlaneIdref':'L1',"
                + "'x':80,'y':10,'left':30,'inY':12},"
                + "{'uid':'t','instructionType':'InstructionSimple','display':'«UserTask» Pack','swimlaneIdref':'L1',"
                + "'x':40,'y':60,'width':120,'height':40},"
                + "{'uid':'w','instructionType':'InstructionSimple','display':'«TimerStartEvent» Wait','swimlaneIdref':'L2'},"
                + "{'uid':'g','instructionType':'InstructionFork','swimlaneIdref':'L2'},"
                + "{'uid':'e','instructionType':'InstructionStop','display':'«TerminateEndEvent»','swimlaneIdref':'L3'}],"
                + "'links':[{'uid':'f1','entity1Uid':'s','entity2Uid':'t'},{'uid':'f2','entity1Uid':'t','entity2Uid':'w'}]}");
        DiagramElement sales = in.shape("Sales");
        assertEquals("BPLane", sales.getTypeName());
        owns(in.shape("Shop"), sales);
        owns(in.shape("Shop"), in.shape("Stock"));
        // Shop spans from its first lane's x of 0 to its second lane's end, 200 + 200 = 400.
        assertEquals(List.of(0, 400), List.of(in.shape("Shop").getX(), in.shape("Shop").getWidth()));
        assertEquals("BPPool", in.shape("Bank").getTypeName());
        DiagramElement start = in.links("BPSequenceFlow").get(0).getFrom();
        // The start event carries left and inY instead of a width and height, and the box built
        // from them must match these four numbers.
        assertEquals(List.of(100, 10, 20, 24), List.of(start.getX(), start.getY(), start.getWidth(), start.getHeight()));
        // «MessageStartEvent» gives the start event a message trigger.
        assertEquals(List.of("BPMessageTrigger"), types(((StartEventModel) start.getModelElement()).getEventDefinitions(false)));
        // «UserTask» becomes a task marker, and only Pack is kept as the task's name.
        assertEquals(List.of("BPUserTask"), types(((TaskModel) in.shape("Pack").getModelElement()).getTaskMarkers(false)));
        // «TimerStartEvent» on a simple instruction gives an intermediate event with a timer
        // trigger, not a task.
        assertEquals(List.of("BPTimerTrigger"), types(((IntermediateEventElement) in.shape("Wait").getModelElement()).getTriggers(false)));
        // A fork instruction becomes an AND gateway.
        assertEquals("BPGatewayAND", ((GatewayElement) models(in, "BPGateway").get(0)).getGatewayType().getModelType());
        // «TerminateEndEvent» on the stop gives the end event a terminate result.
        assertEquals(List.of("BPTerminateResult"), types(((EndEventElement) models(in, "BPEndEvent").get(0)).getResults(false)));
        joins(in.links("BPSequenceFlow").get(1), "Pack", "Wait");
    }

    /**
     * Collects model types in collection order, for comparison in one assertion.
     */
    private static List<String> types(MetaModelElementCollection elements) {
        List<String> types = new ArrayList<>();
        for (ModelElement element : elements.toArray()) {
            types.add(element.getModelType());
        }
        return types;
    }
}
