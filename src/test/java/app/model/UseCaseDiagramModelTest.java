/*
 * Builds a UseCaseDiagramModel from a short PlantUML script and checks its node tree and its
 * links. describe walks each node's children depth first and adds one space of indent per level,
 * so nesting inside the rectangle shows in the list.
 */
package app.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import diagram.model.DiagramNode;

class UseCaseDiagramModelTest {

  @Test
  void convertsActorsUseCasesBoundaryIncludeAndExtend() {
    // The trailing slash on actor/ and (Refund)/ marks the business form, which shows up as the
    // BUSINESS property being set.
    UseCaseDiagramModel model = new UseCaseDiagramModel(PlantUml.context(
        "actor Clerk",
        "actor/ Boss",
        "rectangle Shop {",
        "  usecase Pay",
        "  (Check)",
        "  (Refund)/",
        "}",
        "Clerk --> Pay",
        "Pay .> Check : <<include>>",
        "Refund .> Pay : <<extend>>"));
    model.build();

    assertEquals("UseCaseDiagram", model.getDiagramType());
    List<String> tree = new ArrayList<>();
    for (DiagramNode node : model.getElements()) {
      describe(node, "", tree);
    }
    // The use cases appear as children of the System node, in source order, and the actors follow
    // at top level.
    assertEquals(List.of("System Shop", " UseCase Pay", " UseCase Check", " UseCase Refund business",
        "Actor Clerk", "Actor Boss business"), tree);
    // Arrows labelled include or extend become Dependency links whose label is the stereotype in
    // guillemets.
    assertEquals(List.of("Association Clerk>Pay", "Dependency Pay>Check «include»",
        "Dependency Refund>Pay «extend»"), model.getLinks().stream().map(PlantUml::describe).toList());
  }

  private static void describe(DiagramNode node, String indent, List<String> tree) {
    tree.add(indent + node.getType() + " " + node.getStereotype()
        + (node.getProperty(UseCaseDiagramModel.BUSINESS) == null ? "" : " business"));
    for (DiagramNode child : node.getChildren()) {
      describe(child, indent + " ", tree);
    }
  }
}
