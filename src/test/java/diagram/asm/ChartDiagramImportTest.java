/*
 * Imports JSON descriptions of chart-like diagrams through JsonImport, naming the diagram type as
 * text, and checks the shape types, model properties, layout and links produced. It covers data
 * flow, fishbone, mind map, flowchart, organization, PERT, breakdown and AlvoTor diagrams. Shapes
 * are found by name and connectors by model type, and the property helper reads one value from a
 * shape's model element.
 */
package diagram.asm;

import static diagram.asm.JsonImport.joins;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import app.account.validation.AccessConnector;
import app.account.validation.ModelElement;
import app.diagram.ComponentBase;
import app.diagram.DiagramElement2;
import app.element.BusinessActorElement;
import app.model.DiagramElement;
import app.shapemodel.AlvoTor4TechnologyNodeModel;
import diagram.core.DiagramCanvas;
import diagram.model.FishboneBranch;

class ChartDiagramImportTest {

    /**
     * A key that was never set gives null, which several assertions rely on.
     */
    private static Object property(DiagramElement shape, String name) {
        return shape.getModelElement().getModelProperties().get(name);
    }

    @Test
    void dataFlowDiagram() {
        // Box symbols become external entities unless stereotyped Process; a leading number line
        // gives a process its id, and record displays such as {M3|Orders} carry a store's id and
        // name.
        JsonImport in = new JsonImport("GaneSarsonDFD", "{'leafs':["
                + "{'uid':'c','display':'Customer','uSymbol':{'sNames':['box']}},"
                + "{'uid':'p','display':'1.1\\nTake order','stereotypes':['Process'],'uSymbol':{'sNames':['box']}},"
                + "{'uid':'s','display':'{M3|Orders}','uSymbol':{'sNames':['record']}},"
                + "{'uid':'d','display':'{D2|}','uSymbol':{'sNames':['record']}}],"
                + "'links':[{'uid':'f1','entity1Uid':'c','entity2Uid':'p','label':'order'},"
                + "{'uid':'f2','entity1Uid':'p','entity2Uid':'s','linkArg':{'dir':'both'}}]}");
        assertEquals("GaneSarsonDFD", in.diagram.getDiagramType());
        assertEquals("GsDfdExternalEntity", in.shape("Customer").getTypeName());
        assertEquals("1.1", property(in.shape("Take order"), "dfId"));
        assertEquals("GsDfdDataStore", in.shape("Orders").getTypeName());
        // From {M3|Orders} the id is the digits as a string, 3, and the letter before them sets
        // kind, here 1.
        assertEquals(List.of("3", 1), List.of(property(in.shape("Orders"), "dfId"), property(in.shape("Orders"), "kind")));
        assertEquals("2", property(in.shape(""), "dfId"));
        List<ComponentBase> flows = in.links("GsDfdDataFlow");
        joins(flows.get(0), "Customer", "Take order");
        assertEquals("order", flows.get(0).getModelElement().getName());
        // bothDirections is set only on a flow with dir both; on other flows the key is absent.
        assertNull(property(flows.get(0), "bothDirections"));
        assertEquals(true, property(flows.get(1), "bothDirections"));
        in = new JsonImport("DFD", "{'leafs':[{'uid':'p','display':'Pay','uSymbol':{'sNames':['circle']}}]}");
        assertEquals("DFProcess", in.shape("Pay").getTypeName());
    }

    @Test
    void fishboneDiagram() {
        JsonImport in = new JsonImport("IshikawaDiagram", "{'mindmaps':[{},{'regular':{'root':{'label':'Late',"
                + "'children':[{'label':'People','children':[{'label':'Untrained'}]},{'label':'Gone','isRemoved':true},"
                + "{'label':'Tools'}]}},'reverse':{'root':{'label':'Late','children':[{'label':'Weather'}]}}}]}");
        // The first mindmap entry is empty; the head and its causes come from the second.
        FishboneBranch head = ((DiagramCanvas) in.diagram).findBranch(false, in.project);
        assertEquals("Late", head.getName());
        ModelElement[] causes = head.getChildren();
        // Regular causes come first, People and Tools, then the reverse cause Weather; Gone is
        // dropped because it is marked removed.
        assertEquals(List.of("People", "Tools", "Weather"), List.of(causes[0].getName(), causes[1].getName(), causes[2].getName()));
        assertEquals("FishboneCategory", causes[0].getModelType());
        // direction 0 marks the regular causes and 1 the reverse one.
        assertEquals(List.of(0, 0, 1), List.of(causes[0].getModelProperties().get("direction"),
                causes[1].getModelProperties().get("direction"), causes[2].getModelProperties().get("direction")));
        // Labels nested below a category become causes.
        assertEquals("FishboneCause", causes[0].getChildren()[0].getModelType());

        // Without a regular tree the head keeps its name and takes the reverse causes.
        in = new JsonImport("IshikawaDiagram", "{'title':'Slow','mindmaps':[{'reverse':{'root':{'label':'Slow',"
                + "'children':[{'label':'Disk'}]}}}]}");
        head = ((DiagramCanvas) in.diagram).findBranch(false, in.project);
        assertEquals("Disk", head.getChildren()[0].getName());
    }

    @Test
    void mindMapDiagram() {
        JsonImport in = new JsonImport("MindMapDiagram", "{'mindmaps':[{'regular':{'root':{'label':'Plan',"
                + "'children':[{'label':'A','children':[{'label':'A1'}]},{'label':'B'}]}},"
                + "'reverse':{'root':{'label':'Plan','children':[{'label':'C'}]}}}]}");
        // Connectors are made depth first through the regular tree, Plan to A, A to A1, Plan to B,
        // then through the reverse tree, Plan to C.
        joins(in.links("MindConnector").get(0), "Plan", "A");
        joins(in.links("MindConnector").get(1), "A", "A1");
        joins(in.links("MindConnector").get(3), "Plan", "C");
        // Plan sits at 100, its regular side runs right with A1 at 200, and the reverse side runs
        // left with C at 0.
        assertEquals(List.of(100, 200, 0), List.of(in.shape("Plan").getX(), in.shape("A1").getX(), in.shape("C").getX()));
        Color a = ((DiagramElement2) in.shape("A")).getStyle().getColor();
        assertEquals(new Color(0xBE, 0x00, 0x00), a);
        // A child takes the colour of its branch, while the reverse branch gets a colour of its
        // own.
        assertEquals(a, ((DiagramElement2) in.shape("A1")).getStyle().getColor());
        assertEquals(new Color(0xBB, 0x00, 0x5E), ((DiagramElement2) in.shape("C")).getStyle().getColor());

        // A mind map without a regular tree imports its reverse branches.
        in = new JsonImport("MindMapDiagram", "{'mindmaps':[{'reverse':{'root':{'children':[{'label':'D'}]}}}]}");
        assertEquals("MindMapNode", in.shape("D").getTypeName());
    }

    @Test
    void flowchart() {
        // dbl-circ gives a terminator, and both trap-t and trape_t give a manual operation.
        JsonImport in = new JsonImport("Flowchart", "{'leafs':["
                + "{'uid':'s','display':'Start','uSymbol':{'sNames':['dbl-circ']}},"
                + "{'uid':'m1','display':'Sort','uSymbol':{'sNames':['trap-t']}},"
                + "{'uid':'m2','display':'Pack','uSymbol':{'sNames':['trape_t']}},"
                + "{'uid':'t','display':'see<br>manual','uSymbol':{'sNames':['text']}},"
                + "{'uid':'x','leafType':'DESCRIPTION','display':'Odd'}],"
                + "'links':[{'uid':'l','entity1Uid':'s','entity2Uid':'m1'}]}");
        assertEquals("FlowchartTerminator", in.shape("Start").getTypeName());
        assertEquals("FlowchartManualOperation", in.shape("Sort").getTypeName());
        assertEquals("FlowchartManualOperation", in.shape("Pack").getTypeName());
        joins(in.links("FlowchartFlowline").get(0), "Start", "Sort");
        // The text symbol is the fourth element: a plain label with no model element, whose <br>
        // becomes a space.
        DiagramElement text = in.diagram.getElements()[3];
        assertEquals("see manual", text.getName());
        assertNull(text.getModelElement());
        assertEquals(5, in.diagram.getElements().length);
    }

    @Test
    void organizationChart() {
        JsonImport in = new JsonImport("OrganizationChart", "{'leafs':["
                + "{'uid':'c','display':'CEO','uSymbol':{'sNames':['square']}},"
                + "{'uid':'s','display':'Sales','uSymbol':{'sNames':['square']}}],"
                + "'links':[{'uid':'l','entity1Uid':'c','entity2Uid':'s'}]}");
        // Square symbols become units, and links between them become lines.
        assertEquals("OCUnit", in.shape("Sales").getTypeName());
        joins(in.links("OCLine").get(0), "CEO", "Sales");
    }

    @Test
    void pertChart() {
        JsonImport in = new JsonImport("PERTChart", "{'leafs':[{'uid':'a','display':'Design',"
                + "'bodier':{'fieldsToDisplay':[{'display':'Early Start: Day 0'},{'display':'Early Finish: Day x'}]}},"
                + "{'uid':'b','display':'Build'}],'links':[{'uid':'l','entity1Uid':'a','entity2Uid':'b'}]}");
        Map<String, Object> design = in.shape("Design").getModelElement().getModelProperties();
        // Tasks are numbered from 1 in the order of the leaves.
        assertEquals(1, design.get("taskId"));
        assertEquals(2, in.shape("Build").getModelElement().getModelProperties().get("taskId"));
        // Day 0 is stored as a millisecond time within a minute of now; Day x cannot be read, so
        // earlyFinish stays unset.
        assertTrue(Math.abs(Long.parseLong((String) design.get("earlyStart")) - System.currentTimeMillis()) < 60000);
        assertNull(design.get("earlyFinish"));
        joins(in.links("PERTDependency").get(0), "Design", "Build");
    }

    @Test
    void breakdownStructure() {
        // Links are made with left children before right ones, and each parent's link comes before
        // those of its children.
        JsonImport in = new JsonImport("BreakdownStructure", "{'root':{'label':'Project',"
                + "'childrenLeft':[{'label':'Plan'}],'childrenRight':[{'label':'Build','childrenRight':[{'label':'Test'}]}]}}");
        assertEquals("BreakdownStructureNode", in.shape("Plan").getTypeName());
        joins(in.links("BreakdownStructureLink").get(0), "Project", "Plan");
        joins(in.links("BreakdownStructureLink").get(1), "Project", "Build");
        joins(in.links("BreakdownStructureLink").get(2), "Build", "Test");
    }

    @Test
    void alvoTorDiagrams() {
        // The same JSON is imported as two diagram types to compare how each maps stereotypes,
        // labels and decorations onto shapes and connectors.
        String json = "{'leafs':[{'uid':'a','display':'Clerk','stereotypes':['business-actor'],'uSymbol':{'sNames':['archimate']}},"
                + "{'uid':'n','display':'Server','stereotypes':['technology-node']},"
                + "{'uid':'o','display':'Orders','stereotypes':['Business_Object']}],"
                + "'links':[{'uid':'l1','entity1Uid':'a','entity2Uid':'o','label':'«access»'},"
                + "{'uid':'l2','entity1Uid':'n','entity2Uid':'o','linkType':{'decor1':{'type':'COMPOSITION'}}},"
                + "{'uid':'l3','entity1Uid':'a','entity2Uid':'n'},"
                + "{'uid':'l4','entity1Uid':'n','entity2Uid':'a','label':'«serving»'}]}";
        JsonImport in = new JsonImport("AlvoTorDiagram", json);
        assertEquals("AlvoTorDiagram", in.diagram.getDiagramType());
        // The business-actor stereotype picks the shape class and is not then kept as a
        // stereotype.
        assertTrue(in.shape("Clerk") instanceof BusinessActorElement);
        assertTrue(JsonImport.stereotypes(in.shape("Clerk").getModelElement()).isEmpty());
        assertEquals("AlvoTorNode", in.shape("Server").getTypeName());
        assertEquals("AlvoTorBusinessObject", in.shape("Orders").getTypeName());
        // The «access» label yields an access connector.
        assertTrue(in.links("AlvoTorAccess").get(0).getModelElement() instanceof AccessConnector);
        joins(in.links("AlvoTorAccess").get(0), "Clerk", "Orders");
        joins(in.links("AlvoTorComposition").get(0), "Server", "Orders");
        // A link with no label or decoration becomes an association.
        joins(in.links("AlvoTorAssociation").get(0), "Clerk", "Server");
        // «serving» names the kind the map knows as usedBy.
        joins(in.links("AlvoTorUsedBy").get(0), "Server", "Clerk");

        in = new JsonImport("AlvoTorNEXTDiagram", json);
        assertTrue(in.shape("Server") instanceof AlvoTor4TechnologyNodeModel);
        assertEquals("AlvoTorNEXTAggregation", in.links("AlvoTorNEXTAggregation").get(0).getTypeName());
        joins(in.links("AlvoTorNEXTAccess").get(0), "Clerk", "Orders");
        // In the NEXT type, the «serving» label gives a connector of type Serving.
        joins(in.links("AlvoTorNEXTServing").get(0), "Server", "Clerk");
    }
}
