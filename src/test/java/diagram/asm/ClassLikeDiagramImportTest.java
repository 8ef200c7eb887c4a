/*
 * Checks that the class, use case, CRC card and C4 diagram factories turn JSON into the expected
 * shapes, model elements, nesting and connectors. Each test builds a JsonImport from a factory and
 * a JSON string. It then finds shapes by the names of their model elements and connectors by type
 * name, and checks connector ends with joins and nesting with owns. Connector types are read with
 * links(type).get(0), so a missing connector fails with an index error rather than a message.
 */
package diagram.asm;

import static diagram.asm.JsonImport.joins;
import static diagram.asm.JsonImport.owns;
import static diagram.asm.JsonImport.stereotypes;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import app.account.validation.AttributeElement;
import app.account.validation.ClassModel;
import app.account.validation.ModelAggregationKind;
import app.account.validation.ModelAssociation;
import app.account.validation.ModelElement;
import app.account.validation.ModelOperation;
import app.diagram.ComponentBase;
import app.shape.ActorElement;
import app.shape.ClassElement;
import app.shape.UseCaseElement;

class ClassLikeDiagramImportTest {

    @Test
    void classDiagram() {
        // Order sits in package shop, and its body holds one field and one method. The four links
        // differ only in linkType. EXTENDS on decor2 with DASHED becomes a realization.
        // COMPOSITION on decor2 becomes an association. ARROW on decor1 with DASHED becomes a
        // dependency. A link with no linkType from the NOTE becomes an anchor.
        JsonImport in = new JsonImport(new ClassDiagramFactory(), "{'groups':[{'uid':'p','groupType':'PACKAGE',"
                + "'display':'shop','children':[{'uid':'o','leafType':'ABSTRACT_CLASS','display':'Order',"
                + "'bodier':{'fieldsToDisplay':[{'display':'-total : int = 0'}],'methodsToDisplay':[{'display':'+add(n : int) : void'}]}}]}],"
                + "'leafs':[{'uid':'i','leafType':'INTERFACE','display':'Priced'},{'uid':'l','leafType':'CLASS','display':'Line'},"
                + "{'uid':'n','leafType':'NOTE','display':'check totals'}],"
                + "'links':[{'uid':'r','entity1Uid':'i','entity2Uid':'o','linkType':{'decor2':{'type':'EXTENDS'},'style':'DASHED'}},"
                + "{'uid':'c','entity1Uid':'o','entity2Uid':'l','linkType':{'decor2':{'type':'COMPOSITION'}}},"
                + "{'uid':'d','entity1Uid':'l','entity2Uid':'i','linkType':{'decor1':{'type':'ARROW'},'style':'DASHED'}},"
                + "{'uid':'a','entity1Uid':'n','entity2Uid':'o'}]}");
        ClassElement order = (ClassElement) in.shape("Order");
        owns(in.shape("shop"), order);
        ClassModel orderModel = (ClassModel) order.getModelElement();
        assertTrue(orderModel.isAbstract());
        // Children come fields first, then methods, so index 0 is the attribute parsed from
        // "-total : int = 0" and index 1 is the operation parsed from "+add(n : int) : void",
        // whose first child is the parameter n.
        ModelElement[] members = orderModel.getChildren();
        assertEquals("int", ((AttributeElement) members[0]).getType());
        assertEquals("void", ((ModelOperation) members[1]).getReturnType());
        assertEquals("n", members[1].getChildren()[0].getName());
        // An INTERFACE leaf carries "Interface" as its only stereotype.
        assertEquals(List.of("Interface"), stereotypes(in.shape("Priced").getModelElement()));
        joins(in.links("Realization").get(0), "Priced", "Order");
        ModelAssociation composition = (ModelAssociation) in.links("Association").get(0).getModelElement();
        // The COMPOSITION decor is given on decor2, yet the composite aggregation kind is checked
        // on the association's from end.
        assertEquals(ModelAggregationKind.COMPOSITE, composition.getFrom().getAggregationKind());
        joins(in.links("Dependency").get(0), "Line", "Priced");
        // The JSON lists the note as entity1, yet the anchor's from end is Order.
        assertSame(order, in.links("Anchor").get(0).getFrom());
    }

    @Test
    void classDiagramWithAssociationClass() {
        // The two plain links through the POINT_FOR_ASSOCIATION point merge into one
        // Student–Course association. The DASHED link from Enrollment to the point becomes an
        // AssociationClass connector whose to end is that association connector itself.
        JsonImport in = new JsonImport(new ClassDiagramFactory(), "{'leafs':[{'uid':'s','leafType':'CLASS','display':'Student'},"
                + "{'uid':'c','leafType':'CLASS','display':'Course'},{'uid':'e','leafType':'CLASS','display':'Enrollment'},"
                + "{'uid':'pt','leafType':'POINT_FOR_ASSOCIATION'}],"
                + "'links':[{'uid':'l1','entity1Uid':'s','entity2Uid':'pt'},{'uid':'l2','entity1Uid':'pt','entity2Uid':'c'},"
                + "{'uid':'l3','entity1Uid':'e','entity2Uid':'pt','linkType':{'style':'DASHED'}}]}");
        // The point joins Student and Course by one association, with Enrollment as its class.
        ComponentBase association = in.links("Association").get(0);
        joins(association, "Student", "Course");
        ComponentBase associationClass = in.links("AssociationClass").get(0);
        assertSame(in.shape("Enrollment"), associationClass.getFrom());
        assertSame(association, associationClass.getTo());
    }

    @Test
    void useCaseDiagram() {
        // A group with the rectangle symbol acts as the package Shop. DESCRIPTION leafs with the
        // actor symbol become actors. A link labelled «include» becomes an Include. EXTENDS sits
        // on decor1 of the VIP-to-Customer link, so the generalization comes out reversed: from
        // Customer to VIP.
        JsonImport in = new JsonImport(new UseCaseDiagramFactory(), "{'groups':[{'uid':'s','groupType':'PACKAGE',"
                + "'display':'Shop','uSymbol':{'sNames':['rectangle']},'children':["
                + "{'uid':'b','leafType':'USECASE','display':'Buy'},{'uid':'p','leafType':'USECASE','display':'Pay'}]}],"
                + "'leafs':[{'uid':'c','leafType':'DESCRIPTION','display':'Customer','uSymbol':{'sNames':['actor']}},"
                + "{'uid':'v','leafType':'DESCRIPTION','display':'VIP','uSymbol':{'sNames':['actor']}}],"
                + "'links':[{'uid':'u','entity1Uid':'c','entity2Uid':'b'},{'uid':'i','entity1Uid':'b','entity2Uid':'p','label':'«include»'},"
                + "{'uid':'g','entity1Uid':'v','entity2Uid':'c','linkType':{'decor1':{'type':'EXTENDS'}}}]}");
        assertTrue(in.shape("Customer") instanceof ActorElement);
        assertTrue(in.shape("Buy") instanceof UseCaseElement);
        owns(in.shape("Shop"), in.shape("Buy"));
        joins(in.links("Association").get(0), "Customer", "Buy");
        joins(in.links("Include").get(0), "Buy", "Pay");
        joins(in.links("Generalization").get(0), "Customer", "VIP");
    }

    @Test
    void crcCardDiagram() {
        // The "--" line in rawBody is dropped, leaving two children. The only link joins Order to
        // itself, and the single diagram element shows that it made no connector.
        JsonImport in = new JsonImport(new CrcCardDiagramFactory(), "{'leafs':[{'uid':'o','leafType':'CLASS',"
                + "'display':'Order','bodier':{'rawBody':['knows its lines','--','Line']}}],"
                + "'links':[{'uid':'l','entity1Uid':'o','entity2Uid':'o'}]}");
        ModelElement[] lines = in.shape("Order").getModelElement().getChildren();
        assertEquals(List.of("knows its lines", "Line"), List.of(lines[0].getName(), lines[1].getName()));
        assertEquals(1, in.diagram.getElements().length);
    }

    @Test
    void c4Diagram() {
        // The factory takes the diagram type name, and the test checks that the diagram reports
        // it. Shape names come out of the display markup: "== Web App" with a second line gives
        // "Web App", and "<$person>" followed by "== Customer" gives "Customer". The labelled link
        // becomes a Dependency named after its label.
        JsonImport in = new JsonImport(new C4DiagramFactory("C4modelContainerDiagram"), "{'groups':[{'uid':'b',"
                + "'groupType':'PACKAGE','display':'Shop','stereotypes':['system_boundary'],'children':[{'uid':'w',"
                + "'leafType':'DESCRIPTION','display':'== Web App\\n//[Container: Java]//','stereotypes':['container']}]}],"
                + "'leafs':[{'uid':'u','leafType':'DESCRIPTION','display':'<$person>\\n== Customer','stereotypes':['person']}],"
                + "'links':[{'uid':'r','entity1Uid':'u','entity2Uid':'w','label':'Uses'}]}");
        assertEquals("C4modelContainerDiagram", in.diagram.getDiagramType());
        assertEquals("C4modelGroup", in.shape("Shop").getTypeName());
        owns(in.shape("Shop"), in.shape("Web App"));
        assertEquals(List.of("person"), stereotypes(in.shape("Customer").getModelElement()));
        joins(in.links("Dependency").get(0), "Customer", "Web App");
        assertEquals("Uses", in.links("Dependency").get(0).getModelElement().getName());
    }
}
