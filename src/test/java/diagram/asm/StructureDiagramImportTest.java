package diagram.asm;

import static diagram.asm.JsonImport.joins;
import static diagram.asm.JsonImport.owns;
import static diagram.asm.JsonImport.stereotypes;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import app.account.validation.ClassModel;
import app.account.validation.ModelAssociation;
import app.diagram.ComponentBase;
import app.model.LinkModel;

class StructureDiagramImportTest {

    @Test
    void componentDiagram() {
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
        assertEquals("Component", in.shape("Store").getModelElement().getModelType());
        assertEquals(List.of("database"), stereotypes(in.shape("Store").getModelElement()));
        assertEquals("StructuredInterface", in.shape("API").getTypeName());
        assertEquals(List.of("Interface"), stereotypes(in.shape("API").getModelElement()));
        // Like a generalization, a realization runs from the supplier (the interface) to the client.
        joins(in.links("Realization").get(0), "API", "Web");
        List<ComponentBase> associations = in.links("Association");
        assertEquals(1, associations.size());
        joins(associations.get(0), "Web", "Store");
        assertEquals(1, ((ModelAssociation) associations.get(0).getModelElement()).getFrom().getNavigability());
        joins(in.links("Usage").get(0), "Store", "API");
        assertTrue(in.shape("Web").getWidth() > 0);
    }
}
