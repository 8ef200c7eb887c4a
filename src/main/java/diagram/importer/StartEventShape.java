/*
 * Start-event builder that attaches directly to its swimlane reference and is marked deferred.
 * After the base build, each stereotype that buildDisplay cut from the label is normalized and
 * looked up in a fixed table. Each match adds an event definition to the start-event model, and
 * unknown names are skipped.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import diagram.model.StartEventModel;
import app.diagram.parse.JsonHelper;
import diagram.asm.BuildResult;
import diagram.asm.DiagramBuilder;
import diagram.asm.DiagramContext;

public class StartEventShape extends FlowElementShape {
    public StartEventShape(DiagramContext context, JsonObject json) {
        super(context, json, "BPStartEvent", "BPStartEvent", true);
        super.setDeferred(true);
    }

    @Override
    protected BuildResult createResult() {
        BuildResult result = super.createResult();
        StartEventModel startEvent = (StartEventModel) result.modelElement;
        // The array is written by buildDisplay, so a label without stereotypes adds no
        // definitions.
        String[] stereotypes = JsonHelper.getStringArray(json, "stereotypes");
        if (stereotypes != null && stereotypes.length > 0) {
            Map<String, String> taskTypes = new HashMap<>();
            taskTypes.put("messagestartevent", "BPMessageTrigger");
            taskTypes.put("timerstartevent", "BPTimerTrigger");
            taskTypes.put("conditionalstartevent", "BPRuleTrigger");
            taskTypes.put("signalstartevent", "BPSignalTrigger");
            taskTypes.put("errorstartevent", "BPErrorTrigger");
            taskTypes.put("escalationstartevent", "BPEscalationTrigger");
            taskTypes.put("compensationstartevent", "BPCompensationTrigger");
            taskTypes.put("multiplestartevent", "BPMultipleTrigger");
            for (String s : stereotypes) {
                // Table keys only match when written in the form normalizeName produces.
                String taskType = taskTypes.get(DiagramBuilder.normalizeName(s));
                if (taskType != null) {
                    startEvent.addEventDefinition(
                            modelFactory.createStereotype(taskType));
                }
            }
        }
        return result;
    }
}
