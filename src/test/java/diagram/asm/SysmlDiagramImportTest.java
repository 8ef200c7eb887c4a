/*
 * Checks that JsonImport, given a SysML diagram factory and a single-quoted JSON description of
 * leafs, groups and links, builds shapes, connectors and model elements of the expected SysML
 * kinds. Each test makes one import, then finds shapes by display text or uid through in.shape and
 * connectors by type name through in.links. The static helpers joins, owns and stereotypes from
 * JsonImport check connector ends, containment and stereotype names. The cases covered are
 * requirement fields, block members, part typing, and frame containment with connector routing.
 */
package diagram.asm;

import static diagram.asm.JsonImport.joins;
import static diagram.asm.JsonImport.owns;
import static diagram.asm.JsonImport.stereotypes;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.List;

import org.junit.jupiter.api.Test;

import app.account.validation.AttributeElement;
import app.account.validation.ModelElement;
import app.diagram.ComponentBase;
import app.model.DiagramElement;
import app.model.RequirementElement;

class SysmlDiagramImportTest {

    @Test
    void requirementDiagram() {
        // Three leafs and three links: t verifies r, r2 derives from r, and l3 ends in a PLUS
        // decoration on r2; the bodier fields give Speed an id, a text and one further field.
        JsonImport in = new JsonImport(new RequirementDiagramFactory(), "{'leafs':[{'uid':'r','leafType':'CLASS',"
                + "'display':'Speed','stereotypes':['requirement'],'bodier':{'fieldsToDisplay':["
                + "{'display':'Id = \"R1\"'},{'display':'Text = \"At most 100\"'},{'display':'Risk = High'}]}},"
                + "{'uid':'r2','leafType':'CLASS','display':'Brake','stereotypes':['requirement']},"
                + "{'uid':'t','leafType':'CLASS','display':'SpeedTest','stereotypes':['testCase']}],"
                + "'links':[{'uid':'l1','entity1Uid':'t','entity2Uid':'r','label':'«verify»'},"
                + "{'uid':'l2','entity1Uid':'r2','entity2Uid':'r','label':'«deriveReqt»'},"
                + "{'uid':'l3','entity1Uid':'r','entity2Uid':'r2','linkType':{'decor2':{'type':'PLUS'}}}]}");
        RequirementElement speed = (RequirementElement) in.shape("Speed").getModelElement();
        // The quoted values lose their quotes, so Id = "R1" yields R1 and the Text field lands in
        // the documentation property.
        assertEquals("R1", speed.getRequirementId());
        assertEquals("At most 100", speed.getModelProperties().get("documentation"));
        // A field that is neither Id nor Text must become the first tagged value, split at the
        // equals sign into the name Risk and the value High.
        ModelElement risk = speed.getModelPropertyAsCompositeMetaModelElement("taggedValues").getChildren()[0];
        assertEquals("Risk", risk.getName());
        assertEquals("High", risk.getModelProperties().get("value"));
        // The Verify link is expected to run from SpeedTest to Speed, matching entity1Uid to
        // entity2Uid.
        joins(in.links("Verify").get(0), "SpeedTest", "Speed");
        // The derive link takes the stereotype its label is recognised by.
        assertEquals(List.of("deriveReqt"), stereotypes(in.links("RequirementDerive").get(0).getModelElement()));
        // The PLUS-decorated link l3 must make Speed the owner of Brake's model element.
        assertSame(speed, in.shape("Brake").getModelElement().getOwner());
    }

    @Test
    void blockDefinitionDiagram() {
        // Car has one field and one method whose types name the other two leafs, and one link that
        // ends in a COMPOSITION decoration on Engine.
        JsonImport in = new JsonImport(new BlockDefinitionDiagramFactory(), "{'leafs':[{'uid':'c','leafType':'CLASS',"
                + "'display':'Car','bodier':{'fieldsToDisplay':[{'display':'engine : Engine'}],"
                + "'methodsToDisplay':[{'display':'drive(to : Road) : Trip'}]}},"
                + "{'uid':'e','leafType':'CLASS','display':'Engine'},{'uid':'t','leafType':'CLASS','display':'Trip'}],"
                + "'links':[{'uid':'l','entity1Uid':'c','entity2Uid':'e','linkType':{'decor2':{'type':'COMPOSITION'}}}]}");
        ModelElement car = in.shape("Car").getModelElement();
        // A plain CLASS leaf under this factory becomes a SysMLBlock with the block stereotype,
        // although the JSON gives it no stereotype.
        assertEquals("SysMLBlock", car.getModelType());
        assertEquals(List.of("block"), stereotypes(car));
        AttributeElement engine = (AttributeElement) car.getChildByName("Attribute", "engine");
        // The attribute's type must resolve to the Engine block itself, and the operation's return
        // type to the Trip block, not just to their names as text.
        assertSame(in.shape("Engine").getModelElement(), engine.getModelProperties().get("typeElement"));
        assertSame(in.shape("Trip").getModelElement(),
                car.getChildByName("Operation", "drive").getModelProperties().get("returnTypeElement"));
        // The composition decoration still arrives as an Association connector from Car to Engine.
        joins(in.links("Association").get(0), "Car", "Engine");
    }

    @Test
    void internalBlockDiagram() {
        // One frame package, Car, holds two component parts typed e : Engine and w : Wheel plus an
        // input port, with a single connector between the parts; the title becomes the diagram
        // name.
        JsonImport in = new JsonImport(new InternalBlockDiagramFactory(), "{'title':'Car parts','groups':[{'uid':'f',"
                + "'groupType':'PACKAGE','display':'Car','uSymbol':{'sNames':['frame']},'children':["
                + "{'uid':'e','leafType':'DESCRIPTION','display':'e : Engine','uSymbol':{'sNames':['component']}},"
                + "{'uid':'w','leafType':'DESCRIPTION','display':'w : Wheel','uSymbol':{'sNames':['component']}},"
                + "{'uid':'p','leafType':'PORTIN','display':'power'}]}],"
                + "'links':[{'uid':'c1','entity1Uid':'e','entity2Uid':'w'}]}");
        assertEquals("Car parts", in.diagram.getName());
        // The frame's block is reached as the owner of part e's model element rather than by a
        // name lookup.
        ModelElement car = in.shape("e").getModelElement().getOwner();
        assertEquals("Car", car.getName());
        assertEquals(List.of("block"), stereotypes(car));
        assertEquals("SysMLPartProperty", in.shape("w").getTypeName());
        // Engine appears only in the part's display text, yet a SysMLBlock must be created for it
        // and set as the part's type.
        ModelElement engine = (ModelElement) in.shape("e").getModelElement().getModelProperties().get("typeElement");
        assertEquals("SysMLBlock", engine.getModelType());
        assertEquals("Port", in.shape("power").getModelElement().getModelType());
        // The connector's to end is the w shape, taken from entity2Uid.
        assertSame(in.shape("w"), in.links("StructuredConnector").get(0).getTo());
    }

    @Test
    void internalBlockDiagramWithPortConnector() {
        // Here the parts are groups rather than leafs, each holding one port child, and the
        // connector joins the two ports across the parts.
        JsonImport in = new JsonImport(new InternalBlockDiagramFactory(), "{'groups':[{'uid':'f','groupType':'PACKAGE',"
                + "'display':'Vehicle','uSymbol':{'sNames':['frame']},'children':["
                + "{'uid':'e','groupType':'PACKAGE','display':'e : Engine','uSymbol':{'sNames':['component']},"
                + "'children':[{'uid':'p1','leafType':'PORTOUT','display':'p1'}]},"
                + "{'uid':'w','groupType':'PACKAGE','display':'w : Wheel','uSymbol':{'sNames':['component']},"
                + "'children':[{'uid':'p2','leafType':'PORTIN','display':'p2'}]}]}],"
                + "'links':[{'uid':'c','entity1Uid':'p1','entity2Uid':'p2'}]}");
        // The frame shows the block and holds its parts, each holding its port; the connector
        // runs inside the frame.
        DiagramElement frame = in.shape("Vehicle");
        assertEquals("Frame", frame.getTypeName());
        owns(frame, in.shape("e"));
        owns(frame, in.shape("w"));
        assertSame(in.shape("e"), in.shape("p1").getParent());
        assertSame(in.shape("w"), in.shape("p2").getParent());
        ComponentBase connector = in.links("StructuredConnector").get(0);
        joins(connector, "p1", "p2");
        // The frame's bounds, used to check that every point of the connector's route lies inside
        // the frame.
        Rectangle inside = new Rectangle(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight());
        // Requiring at least two points keeps the loop below from passing on an empty route.
        assertTrue(connector.getPoints().length > 1);
        for (Point point : connector.getPoints())
            assertTrue(inside.contains(point));
    }
}
