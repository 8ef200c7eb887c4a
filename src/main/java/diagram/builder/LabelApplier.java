/*
 * Assigns a multiplicity and a role name to one association end, taken from two label texts.
 */
package diagram.builder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import plantuml.bridge.MultiplicityValidator;
import app.account.validation.ModelClassifier;

public class LabelApplier {

  private final String bodyText;

  private final String headerText;

  private final ModelClassifier linkEnd;

  public LabelApplier(String bodyText, String headerText, ModelClassifier linkEnd) {
    this.bodyText = bodyText;
    this.headerText = headerText;
    this.linkEnd = linkEnd;
  }

  public void applyLabels() {
    // A missing end gets no labels.
    if (!(this.linkEnd instanceof ModelClassifier)) {
      return;
    }
    ModelClassifier classifier = this.linkEnd;
    List lines = new ArrayList<String>();
    String candidate;
    boolean anyMultiplicity = false;
    boolean anyName = false;
    // Body lines come before the header line, so a body line wins when both could supply the name.
    if (bodyText != null && !bodyText.isEmpty()) {
      // lines are separated by a literal backslash followed by 'n'
      for (String line : bodyText.split("\\\\n")) {
        if (!line.isEmpty()) {
          lines.add(line);
        }
      }
    }
    if (headerText != null && !headerText.isEmpty()) {
      lines.add(headerText);
    }
    if (lines.isEmpty()) {
      return;
    }
    // The first line that is a valid multiplicity becomes the multiplicity, and the first other
    // line becomes the name. For example, with lines "1", "items" and "owner", where "1" is a
    // valid multiplicity, the end gets multiplicity 1 and name items, and the loop stops before
    // reaching owner.
    for (Iterator i = lines.iterator(); i.hasNext(); ) {
      candidate = (String) i.next();
      if (!anyMultiplicity && MultiplicityValidator.isValidMultiplicity(candidate)) {
        classifier.setMultiplicity(candidate);
        anyMultiplicity = true;
      } else if (!anyName) {
        classifier.setNameForCreate(candidate);
        anyName = true;
      }
      if (anyMultiplicity && anyName) {
        break;
      }
    }
  }
}
