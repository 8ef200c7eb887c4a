/*
 * Builds a ClassDiagramModel from a small PlantUML class diagram and checks the nodes and links it
 * produces. Nodes are looked up by getStereotype, which here holds the display name. Members are
 * read back as ItemInfo and GroupInfo arrays through the FIELDS and METHODS properties.
 */
package app.model;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import diagram.model.DiagramNode;
import diagram.model.StyledLink;
import diagram.syntax.GroupInfo;
import diagram.syntax.ItemInfo;

class ClassDiagramModelTest {

  @Test
  void convertsClassesWithMembersKindsRelationsAndANote() {
    ClassDiagramModel model = new ClassDiagramModel(PlantUml.context(
        "abstract class Shape",
        "interface Named",
        "class Order <<entity>> {",
        "  -id : int",
        "  +total(qty : int) : double",
        "}",
        "Shape <|-- Order",
        "Named <|.. Order",
        "Customer \"1\"/buyer --> \"0..*\"/orders Order : places",
        "note left of Shape : base"));
    model.build();

    Map<String, DiagramNode> nodes = new HashMap<>();
    for (DiagramNode node : model.getElements()) {
      // The map is keyed by display name, so two nodes with the same name would overwrite each
      // other here.
      nodes.put(node.getStereotype(), node);
    }
    DiagramNode order = nodes.get("Order");
    assertEquals("Class", order.getType());
    assertArrayEquals(new String[] {"entity"}, order.getTags());
    ItemInfo field = ((ItemInfo[]) order.getProperty(ClassDiagramModel.FIELDS))[0];
    // For a field, getLabel gives the name and getName gives the type.
    assertEquals("id : int", field.getLabel() + " : " + field.getName());
    GroupInfo method = ((GroupInfo[]) order.getProperty(ClassDiagramModel.METHODS))[0];
    // For a method, the title is its name, the items are its parameters and the description is its
    // return type.
    assertEquals("total(qty) : double", method.getTitle() + "(" + method.getItems()[0].getName()
        + ") : " + method.getDescription());
    assertEquals(true, nodes.get("Shape").getProperty(ClassDiagramModel.ABSTRACT));
    assertEquals(true, nodes.get("Named").getProperty(ClassDiagramModel.INTERFACE));
    // Customer is never declared, yet the association creates it as a plain Class.
    assertEquals("Class", nodes.get("Customer").getType());
    // The note has no name of its own, so it is found by its text.
    assertEquals("NOTE", nodes.get("base").getType());

    List<StyledLink> links = model.getLinks();
    // The link names are the relation kinds, and the note's Anchor link runs from the note to the
    // class.
    assertEquals(List.of("Generalization Shape>Order", "Realization Named>Order",
        "Association Customer>Order places", "Anchor base>Shape"),
        links.stream().map(PlantUml::describe).toList());
    // Multiplicities are the qualifiers of the ends; the roles ride in the style's last two slots.
    StyledLink places = links.get(2);
    assertEquals("1 buyer, 0..* orders", places.getSourceQualifier() + " " + places.getSourceRole()
        + ", " + places.getTargetQualifier() + " " + places.getTargetRole());
  }
}
