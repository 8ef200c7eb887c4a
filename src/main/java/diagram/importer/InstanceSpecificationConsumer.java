package diagram.importer;

import com.google.gson.JsonObject;

import app.diagram.parse.JsonHelper;
import diagram.asm.DiagramContext;

/**
  Builds instances.
*/
public class InstanceSpecificationConsumer
extends ElementConsumer {

  public InstanceSpecificationConsumer (
    DiagramContext context)
  {
    super(context);
  }


  /**
    Create an instance specification builder under the JSON UID.
  */
  @Override
  public ElementBuilder createBuilder(DiagramContext context, JsonObject job)
  {
    // The builder is keyed by the element's own "uid" property, so other elements referring to
    // that UID resolve to it.
    return
        new InstanceSpecificationBuilder(context, job, JsonHelper.getString(job, "uid"));

  }

}
