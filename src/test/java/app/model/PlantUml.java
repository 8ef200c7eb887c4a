/*
 * Test helpers shared by the model tests: context turns bare diagram lines into a DiagramContext
 * through InteractionDiagramBuilder, and describe renders a link as one comparable string.
 */
package app.model;

import net.sourceforge.plantuml.SourceStringReader;

import app.importer.ImportReporter;
import diagram.model.Link2;

/**
 * Parses PlantUML text with PlantUML's own parser and wraps it as the importer does.
 */
final class PlantUml {

  static DiagramContext context(String... lines) {
    // The @startuml and @enduml markers are added here, and only the first block is used, so the
    // lines must not start a second block.
    String text = "@startuml\n" + String.join("\n", lines) + "\n@enduml";
    return new InteractionDiagramBuilder(new SourceStringReader(text).getBlocks().get(0).getDiagram(),
        new ImportReporter() {
          public void info(String message) {
          }

          // Any error the builder reports fails the calling test at once; info messages are
          // dropped.
          public void error(String message) {
            throw new AssertionError(message);
          }
        }).build();
  }

  /**
   * One line per link: type, source and target names, and the label if there is one.
   */
  static String describe(Link2 link) {
    return link.getName() + " " + link.getSource().getStereotype() + ">"
        + link.getTarget().getStereotype() + (link.getLabel() == null ? "" : " " + link.getLabel());
  }
}
