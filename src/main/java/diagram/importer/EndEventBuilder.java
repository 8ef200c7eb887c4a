/*
 * Builds a BPEndEvent model element and graphic through the FlowElementShape superclass. It then
 * turns each recognised JSON stereotype into a result element that it adds to the event.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import app.account.validation.EndEventElement;
import app.diagram.parse.JsonHelper;
import diagram.asm.BuildResult;
import diagram.asm.DiagramBuilder;
import diagram.asm.DiagramContext;

/**
  Builds end events, adding a result element for each
  end-event stereotype.
*/
public class EndEventBuilder
extends FlowElementShape {

  public EndEventBuilder(DiagramContext context, JsonObject job)
  {
    super(context, job, "BPEndEvent", "BPEndEvent", true);
    // Deferred, so build() does not apply the JSON stereotypes as ordinary stereotypes. They are
    // read in createResult only as result kinds.
    super.setDeferred(true);
  }


  /**
    Build me and add my results.
  */
  @Override
  protected BuildResult createResult()
  {
    BuildResult br = super.createResult();
    EndEventElement ux = (EndEventElement)br.modelElement;

    // add results...
    String[] sarray = JsonHelper.getStringArray(json, "stereotypes");
    if (sarray != null && sarray.length>0) {
      // Keys are stereotype names as returned by DiagramBuilder.normalizeName. Values are
      // metamodel type names passed to modelFactory.create.
      Map<String, String> nameMap = new HashMap<>(); // maps to metamodel result-class
      nameMap.put("messageendevent", "BPMessageResult");
      nameMap.put("signalendevent", "BPSignalResult");
      nameMap.put("errorendevent", "BPErrorResult");
      nameMap.put("escalationendevent", "BPEscalationResult");
      nameMap.put("cancelendevent", "BPCancelResult");
      nameMap.put("compensationendevent", "BPCompensationResult");
      nameMap.put("terminateendevent", "BPTerminateResult");
      nameMap.put("multipleendevent", "BPMultipleResult");
      nameMap.put("linkendevent", "BPLinkResult");

      // Names not in the map are skipped. A name listed twice adds two results.
      for (String sname : sarray) {
        sname = DiagramBuilder.normalizeName(sname);
        String reaction = nameMap.get(sname);
        if (reaction != null) {
          ux.addResult(modelFactory.create(reaction));
        }
      }
    }

    return br;
  }

}
