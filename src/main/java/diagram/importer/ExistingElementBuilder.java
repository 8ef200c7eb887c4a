package diagram.importer;

import com.google.gson.JsonObject;

import app.account.validation.ModelElement;
import app.model.DiagramElement;
import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;

/**
  Shim class that simulates an import for an element,
  without re-creating it.
*/
public class ExistingElementBuilder
extends ElementBuilder {

  private BuildResult element;

  /**
    Wrap the given model element under the given UID.
  */
  public ExistingElementBuilder(DiagramContext dx, JsonObject job, String uid, ModelElement melx, boolean excluded)
  {
    this(dx, job, uid, melx, null, excluded);
  }


  /**
    Wrap the given model element and its shape under the given UID.
  */
  public ExistingElementBuilder(DiagramContext dx, JsonObject job, String uid, ModelElement melx, DiagramElement graphic, boolean excluded)
  {
    super(dx, job, uid);
    // The result is made once, and the same object is returned on every build.
    // The excluded flag is passed through unchanged.
    element = new BuildResult(uid, melx, graphic, excluded);
  }


  /**
    Nothing to build really.
  */
  @Override
  protected BuildResult createResult()
  {
    return element;
  }


}
