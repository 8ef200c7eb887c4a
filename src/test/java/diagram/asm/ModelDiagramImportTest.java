package diagram.asm;

import static diagram.asm.JsonImport.joins;
import static diagram.asm.JsonImport.owns;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import app.account.validation.InstanceSpecificationContainer;
import app.account.validation.ModelAssociation;
import app.account.validation.ModelElement;
import app.account.validation.Stereotype2;
import app.diagram.ComponentBase;
import app.model.LinkModel;
import app.model.ModelConnector;
import diagram.model.ModelLink;

class ModelDiagramImportTest {

    @Test
    void objectDiagram() {
        JsonImport in = new JsonImport(new ObjectDiagramFactory(), "{'leafs':[{'uid':'o','leafType':'OBJECT',"
                + "'display':'o1 : Order','bodier':{'fieldsToDisplay':[{'display':'total = 5'}]}},"
                + "{'uid':'c','leafType':'OBJECT','display':'c : Customer'}],"
                + "'links':[{'uid':'l','entity1Uid':'o','entity2Uid':'c','linkArg':{'qualifier2':'1'}}]}");
        InstanceSpecificationContainer order = (InstanceSpecificationContainer) in.shape("o1").getModelElement();
        ModelElement orderClass = order.getClassifiers(false).toArray()[0];
        assertEquals("Order", orderClass.getName());
        assertEquals("total", orderClass.getChildren()[0].getName());
        assertEquals("Slot", order.getSlots(false).toArray()[0].getModelType());
        ComponentBase link = in.links("Link").get(0);
        joins(link, "o1", "c");
        assertEquals("1", ((ModelLink) link.getModelElement()).getTo().getMultiplicity());
    }

    @Test
    void profileDiagram() {
        JsonImport in = new JsonImport(new ProfileDiagramFactory(), "{'groups':[{'uid':'p','groupType':'PACKAGE',"
                + "'display':'Shop','children':[{'uid':'e','leafType':'CLASS','display':'Entity',"
                + "'stereotypes':['stereotype'],'bodier':{'fieldsToDisplay':[{'display':'<<extends Component>>'},"
                + "{'display':'table : String'}]}}]}],"
                + "'leafs':[{'uid':'k','leafType':'CLASS','display':'Key'},{'uid':'v','leafType':'CLASS','display':'View'},"
                + "{'uid':'pt','leafType':'POINT_FOR_ASSOCIATION'},{'uid':'lone','leafType':'POINT_FOR_ASSOCIATION'},"
                + "{'uid':'n','leafType':'ASSOCIATION','display':'Owns'}],"
                + "'links':[{'uid':'l1','entity1Uid':'k','entity2Uid':'e','linkType':{'decor2':{'type':'EXTENDS'}}},"
                + "{'uid':'l2','entity1Uid':'k','entity2Uid':'v'},"
                + "{'uid':'l3','entity1Uid':'e','entity2Uid':'pt','linkType':{}},{'uid':'l4','entity1Uid':'pt','entity2Uid':'k','linkType':{}},"
                + "{'uid':'l5','entity1Uid':'v','entity2Uid':'pt','linkType':{'style':'DASHED'}},"
                + "{'uid':'l6','entity1Uid':'v','entity2Uid':'lone','linkType':{}}]}");
        Stereotype2 entity = (Stereotype2) in.shape("Entity").getModelElement();
        owns(in.shape("Shop"), in.shape("Entity"));
        assertEquals("NARY", in.shape("Owns").getTypeName());
        assertEquals("table", entity.getTaggedValues().getChildren()[0].getName());
        assertTrue(JsonImport.stereotypes(entity).isEmpty());
        assertNotNull(((LinkModel) in.links("Generalization").get(0).getModelElement()).getFromElement());
        // The link without linkType is an association; the point joins Entity and Key by one.
        List<ComponentBase> associations = in.links("Association");
        assertEquals(2, associations.size());
        joins(associations.get(0), "Entity", "Key");
        joins(associations.get(1), "Key", "View");
        ComponentBase associationClass = in.links("AssociationClass").get(0);
        assertSame(in.shape("View"), associationClass.getFrom());
        assertSame(associations.get(0), associationClass.getTo());
        assertSame(associations.get(0).getModelElement(),
                ((ModelConnector) associationClass.getModelElement()).getToModelElement());
    }

    @Test
    void erDiagram() {
        JsonImport in = new JsonImport(new ERDiagramProvider(), "{'leafs':[{'uid':'c','leafType':'ENTITY',"
                + "'display':'Customer','bodier':{'rawBody':['*id : INT «PK»','--','name : varchar']}},"
                + "{'uid':'o','leafType':'ENTITY','display':'Orders'},{'uid':'x','leafType':'USECASE','display':'Odd'}],"
                + "'links':[{'uid':'l','entity1Uid':'c','entity2Uid':'o','linkType':"
                + "{'decor1':{'type':'CIRCLE_CROWFOOT'},'decor2':{'type':'DOUBLE_LINE'}}}]}");
        ModelElement[] columns = in.shape("Customer").getModelElement().getChildren();
        assertEquals(List.of("id", "name"), List.of(columns[0].getName(), columns[1].getName()));
        ComponentBase key = in.links("DBForeignKey").get(0);
        joins(key, "Customer", "Orders");
        // Customer ||--o{ Orders: one customer, any number of orders.
        ModelAssociation association = (ModelAssociation) key.getModelElement();
        assertEquals("1", association.getFrom().getMultiplicity());
        assertEquals("0..*", association.getTo().getMultiplicity());
    }

    @Test
    void chenErDiagram() {
        JsonImport in = new JsonImport(new ChenErdDiagramFactory(), "{'leafs':[{'uid':'p','leafType':'CHEN_ENTITY',"
                + "'display':'Person'},{'uid':'r','leafType':'CHEN_RELATIONSHIP','display':'Owns'},"
                + "{'uid':'a','leafType':'CHEN_ATTRIBUTE','display':'Name'}],"
                + "'links':[{'uid':'l1','entity1Uid':'p','entity2Uid':'r','linkArg':{'qualifier2':'N'}},"
                + "{'uid':'l2','entity1Uid':'p','entity2Uid':'a'}]}");
        assertEquals("ChenRelationship", in.shape("Owns").getModelElement().getModelType());
        ComponentBase owns = in.links("Association").get(0);
        joins(owns, "Person", "Owns");
        assertEquals("N", ((ModelAssociation) owns.getModelElement()).getTo().getMultiplicity());
        joins(in.links("Association").get(1), "Person", "Name");
    }
}
