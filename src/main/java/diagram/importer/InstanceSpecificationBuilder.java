package diagram.importer;

import com.google.gson.JsonObject;

import app.account.validation.ClassModel;
import app.account.validation.InstanceSpecificationContainer;
import app.account.validation.ModelElement;
import app.diagram.parse.ClassTextParser;
import app.diagram.parse.JsonHelper;
import app.diagram.parse.LabelParser;
import app.diagram.parse.Pair;
import app.diagram.DiagramElement2;
import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;

/**
  Creates an instance specification for each object.
  The codeBox contains properties that become the specification's slots.
  If the instance's classifier is not in the model, make a default one from
    the title text.
*/
public class InstanceSpecificationBuilder extends ElementBuilder {

  private ElementBuilder classifierBuilder;

  public InstanceSpecificationBuilder(
      DiagramContext context,
      JsonObject job,
      String uid)
  {
    super(context, job, uid);
  }


  /**
    Link to the classifier.
  */
  @Override
  public void resolveLinks() {
    super.resolveLinks();

    // The first colon part of the display text is the classifier name, with the second part as
    // fallback when the first is empty.
    String text = LabelParser.parseText(json, "display").text;
    Pair parts = ClassTextParser.splitColon(text);
    String className = (String) parts.first;
    if (className == null || className.length() == 0) {
      className = parts.second;
    }

    if (className != null && className.length() > 0) {
      // SEE IF WE HAVE IT...
      String uidClassifier = "classifier_" + className;
      ElementBuilder bx = context.findElement(uidClassifier);
      if (bx == null) {
        // NOPE: MAKE A DUMMY CLASSIFIER ELEMENT.
        JsonObject jobClassifier = new JsonObject();
        jobClassifier.addProperty("display", className);
        // This is built through this instance's buildResult, during link resolution. It is placed
        // under this builder's parent model element, or the root if that is not built, and the map
        // lookup uses this instance's uid, not uidClassifier.
        ClassModel melClassifier = (ClassModel) super.buildResult("Class", className, null).modelElement;

        // Marked excluded; its build returns this element unchanged and makes no graphic.
        bx = new ExistingElementBuilder(context, jobClassifier, uidClassifier, melClassifier, true);
        context.addElement(bx);
        // Created during link resolution, so its own links are resolved here straight away.
        bx.resolveLinks();
      }
      classifierBuilder = bx;
    }
  }


  /**
    Make me.
  */
  @Override
  protected BuildResult createResult()
  {
    String text = LabelParser.parseText(json, "display").text;
    Pair titles = ClassTextParser.splitColon(text);
    String instName = titles.second;

    // The graphic must be a DiagramElement2 for the classifier-hiding cast that follows.
    BuildResult bx = super.buildResult(
        "InstanceSpecification", instName, "InstanceSpecification");

    // hide classifier...
    ((DiagramElement2)bx.graphic).setClassifierHidden(true);

    return bx;
  }


  /**
    Link the specification to its classifier, if found, and add the slots.
  */
  @Override
  public void postBuild() {
    super.postBuild();
    // classifierBuilder stays null when the display text yields no classifier name; then nothing
    // is linked and no slots are added.
    ModelElement classifierElement = classifierBuilder == null ? null : classifierBuilder.getModelElement();

    if (classifierElement != null) {
      // The cast requires the built InstanceSpecification element to be an
      // InstanceSpecificationContainer.
      InstanceSpecificationContainer specification = (InstanceSpecificationContainer) getModelElement();
      // link instance to classifier
      if (!specification.getClassifiers(true).containsMetaModelElement(classifierElement)) {
        specification.getClassifiers(true).addMetaModelElement(classifierElement);
      }

      // create slots
      JsonObject codeBox = JsonHelper.getObject(json, "bodier");
      if (codeBox != null) {
        // One slot per entry of bodier.fieldsToDisplay; slots are added only when a classifier was
        // found.
        JsonHelper.getArray(codeBox, "fieldsToDisplay").forEach(new AttributeSlotAdder(this, classifierElement, specification));
      }
    }
  }


}
