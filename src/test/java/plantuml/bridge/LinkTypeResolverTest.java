package plantuml.bridge;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.plantuml.SourceStringReader;
import net.sourceforge.plantuml.abel.Link;
import net.sourceforge.plantuml.classdiagram.AbstractEntityDiagram;
import org.junit.jupiter.api.Test;

class LinkTypeResolverTest {

  @Test
  void typeFollowsLineStyleDecorationAndArrowDirection() {
    String text = String.join("\n", "@startuml", "A --|> B", "C +-- D", "E ..|> F", "G <|.. H",
        "I ..> J", "K .. L", "M -- N", "O --> P : < back", "class Q", "note left of Q : n", "@enduml");
    AbstractEntityDiagram diagram =
        (AbstractEntityDiagram) new SourceStringReader(text).getBlocks().get(0).getDiagram();
    List<String> types = new ArrayList<>();
    for (Link link : diagram.getLinks()) {
      LinkTypeResolver resolver = new LinkTypeResolver(link);
      resolver.setType("Association");
      Direction2 direction = LinkTypeResolver.parseDirection(resolver.resolveType());
      types.add((direction.isReversed() ? "reversed " : "") + direction.getValue());
    }
    // A dashed triangle at the source end and a "<" label flip the direction; a note link is an
    // Anchor whatever its line.
    assertEquals(List.of("Generalization", "Containment", "reversed Realization", "Realization",
        "Dependency", "Anchor", "Association", "reversed Association", "Anchor"), types);
  }
}
