/*
 * Checks that the component, composite structure, deployment and package diagram factories turn
 * JSON into the expected shape types, model types, stereotypes, nesting and connectors. Each test
 * builds a JsonImport and finds shapes by model element name and connectors by type name. Most
 * cases hinge on uSymbol names, link decorations, labels and dashed style. Several assertions
 * establish that a connector runs opposite to the JSON's entity1-to-entity2 order.
 */
package diagram.asm;

import static diagram.asm.JsonImport.joins;
import static diagram.asm.JsonImport.owns;
import static diagram.asm.JsonImport.stereotypes;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import app.account.validation.AttributeElement;
import app.account.validation.ModelAssociation;
import app.diagram.ComponentBase;
import app.model.LinkModel;
import app.shape.PackageShape;

class StructureDiagramImportTest {

    @Test
    void componentDiagram() {
        // The uSymbol name picks each shape's kind: package_, component, database and interface_.
        // The JSON also holds a leaf of unknown type WHATEVER and a link l4 to the missing uid
        // 'gone'. The links use no decor, ARROW and PARENTHESIS on decor1.
        JsonImport in = new JsonImport(new ComponentDiagramProvider(), "{'groups':[{'uid':'p',"
                + "'groupType':'PACKAGE','display':'Shop','uSymbol':{'sNames':['package_']},"
                + "'children':[{'uid':'c','leafType':'DESCRIPTION','display':'Web',"
                + "'uSymbol':{'sNames':['component']}}]}],"
                + "'leafs':[{'uid':'db','leafType':'DESCRIPTION','display':'Store',"
                + "'uSymbol':{'sNames':['database']}},{'uid':'i','leafType':'DESCRIPTION',"
                + "'display':'API','uSymbol':{'sNames':['interface_']}},"
                + "{'uid':'x','leafType':'WHATEVER','display':'Odd'}],"
                + "'links':[{'uid':'l1','entity1Uid':'c','entity2Uid':'i'},"
                + "{'uid':'l2','entity1Uid':'c','entity2Uid':'db','linkType':{'decor1':{'type':'ARROW'}}},"
                + "{'uid':'l3','entity1Uid':'db','entity2Uid':'i','linkType':{'decor1':{'type':'PARENTHESIS'}}},"
                + "{'uid':'l4','entity1Uid':'c','entity2Uid':'gone'}]}");
        assertEquals("ComponentDiagram", in.diagram.getDiagramType());
        owns(in.shape("Shop"), in.shape("Web"));
        // A database symbol still yields a Component model element, marked by the "database"
        // stereotype.
        assertEquals("Component", in.shape("Store").getModelElement().getModelType());
        assertEquals(List.of("database"), stereotypes(in.shape("Store").getModelElement()));
        assertEquals("StructuredInterface", in.shape("API").getTypeName());
        assertEquals(List.of("Interface"), stereotypes(in.shape("API").getModelElement()));
        // Like a generalization, a realization runs from the supplier (the interface) to the client.
        joins(in.links("Realization").get(0), "API", "Web");
        List<ComponentBase> associations = in.links("Association");
        // Only l2 becomes an association: the plain link to the interface becomes a realization,
        // PARENTHESIS becomes a usage, and the link to the missing uid makes nothing.
        assertEquals(1, associations.size());
        joins(associations.get(0), "Web", "Store");
        // The ARROW on decor1 leaves navigability 1 on the from end, Web.
        assertEquals(1, ((ModelAssociation) associations.get(0).getModelElement()).getFrom().getNavigability());
        joins(in.links("Usage").get(0), "Store", "API");
        // A positive width shows that shapes were given a size.
        assertTrue(in.shape("Web").getWidth() > 0);
    }

    @Test
    void compositeStructureDiagram() {
        // The group with the component symbol is the structured class Car. Its children "e :
        // Engine" and "w : Wheel" are parts. Engine is a separate top-level component.
        JsonImport in = new JsonImport(new CompositeStructureDiagramProvider(), "{'groups':[{'uid':'car',"
                + "'groupType':'PACKAGE','display':'Car','uSymbol':{'sNames':['component']},'children':["
                + "{'uid':'e','leafType':'DESCRIPTION','display':'e : Engine','uSymbol':{'sNames':['component']}},"
                + "{'uid':'w','leafType':'DESCRIPTION','display':'w : Wheel','uSymbol':{'sNames':['component']}}]}],"
                + "'leafs':[{'uid':'eng','leafType':'DESCRIPTION','display':'Engine','uSymbol':{'sNames':['component']}}],"
                + "'links':[{'uid':'l1','entity1Uid':'e','entity2Uid':'w'},{'uid':'l2','entity1Uid':'e','entity2Uid':'eng'},"
                + "{'uid':'l3','entity1Uid':'car','entity2Uid':'eng'}]}");
        assertEquals("StructuredClass", in.shape("Car").getTypeName());
        owns(in.shape("Car"), in.shape("e"));
        // The part keeps the name before the colon, e, and its attribute type is the text after
        // it, Engine.
        assertEquals("Part", in.shape("e").getTypeName());
        assertEquals("Engine", ((AttributeElement) in.shape("e").getModelElement()).getType());
        assertEquals("StructuredConnector", in.links("StructuredConnector").get(0).getTypeName());
        // A link between two parts becomes a StructuredConnector, whose to end is the w part.
        assertSame(in.shape("w"), in.links("StructuredConnector").get(0).getTo());
        // A link from a part to the top-level Engine becomes a Dependency.
        assertSame(in.shape("Engine"), in.links("Dependency").get(0).getTo());
        // A link from the structured class itself becomes an Association.
        joins(in.links("Association").get(0), "Car", "Engine");
    }

    @Test
    void deploymentDiagram() {
        // The node symbol makes Server a Node, which owns the artifact shop.war. The labels
        // «deploy» and «manifest» select the connector types, and an empty linkType gives a plain
        // link.
        JsonImport in = new JsonImport(new DeploymentDiagramProvider(), "{'groups':[{'uid':'s',"
                + "'groupType':'PACKAGE','display':'Server','uSymbol':{'sNames':['node']},'children':["
                + "{'uid':'a','leafType':'DESCRIPTION','display':'shop.war','uSymbol':{'sNames':['artifact']}}]}],"
                + "'leafs':[{'uid':'db','leafType':'DESCRIPTION','display':'Orders','uSymbol':{'sNames':['database']}},"
                + "{'uid':'c','leafType':'DESCRIPTION','display':'Web','uSymbol':{'sNames':['component']}}],"
                + "'links':[{'uid':'l1','entity1Uid':'a','entity2Uid':'c','label':'«deploy»'},"
                + "{'uid':'l2','entity1Uid':'c','entity2Uid':'a','label':'«manifest»','linkType':{'style':'DASHED'}},"
                + "{'uid':'l3','entity1Uid':'c','entity2Uid':'db','linkType':{}}]}");
        assertEquals("Node", in.shape("Server").getModelElement().getModelType());
        owns(in.shape("Server"), in.shape("shop.war"));
        assertEquals(List.of("database"), stereotypes(in.shape("Orders").getModelElement()));
        // A deployment runs from the deployment target to what is deployed.
        joins(in.links("Deployment").get(0), "Web", "shop.war");
        ComponentBase manifest = in.links("Dependency").get(0);
        joins(manifest, "Web", "shop.war");
        // The «manifest» label becomes a dependency stereotype named without its guillemets.
        assertEquals(List.of("manifest"), stereotypes(manifest.getModelElement()));
        joins(in.links("Association").get(0), "Web", "Orders");
    }

    @Test
    void packageDiagram() {
        // The groups nest, UI inside App. ARROW on decor1 with DASHED gives a dependency, and
        // EXTENDS on decor2 gives a generalization.
        JsonImport in = new JsonImport(new PackageDiagramFactory(), "{'groups':[{'uid':'a','groupType':'PACKAGE',"
                + "'display':'App','children':[{'uid':'u','groupType':'PACKAGE','display':'UI'}]},"
                + "{'uid':'b','groupType':'PACKAGE','display':'Base'}],"
                + "'links':[{'uid':'l1','entity1Uid':'u','entity2Uid':'b','linkType':{'decor1':{'type':'ARROW'},'style':'DASHED'}},"
                + "{'uid':'l2','entity1Uid':'b','entity2Uid':'a','linkType':{'decor2':{'type':'EXTENDS'}}}]}");
        owns(in.shape("App"), in.shape("UI"));
        // A nested group becomes a package shape too, not only a top-level one.
        assertTrue(in.shape("UI") instanceof PackageShape);
        joins(in.links("Dependency").get(0), "UI", "Base");
        LinkModel generalization = (LinkModel) in.links("Generalization").get(0).getModelElement();
        // The generalization keeps the JSON order, with Base as its from element and App as its to
        // element.
        assertSame(in.shape("Base").getModelElement(), generalization.getFromElement());
        assertSame(in.shape("App").getModelElement(), generalization.getToElement());
    }
}
