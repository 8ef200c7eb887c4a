/*
 * Task builder that attaches directly to its swimlane reference and is marked deferred. After the
 * base build, each stereotype that buildDisplay cut from the label is normalized and looked up in
 * a fixed table. Each match adds a task marker to the task model, and unknown names are skipped.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import diagram.model.TaskModel;
import app.diagram.parse.JsonHelper;
import diagram.asm.BuildResult;
import diagram.asm.DiagramBuilder;
import diagram.asm.DiagramContext;

public class TaskShape extends FlowElementShape {
    public TaskShape(DiagramContext context, JsonObject json) {
        super(context, json, "BPTask", "BPTask", true);
        super.setDeferred(true);
    }

    @Override
    protected BuildResult createResult() {
        BuildResult result = super.createResult();
        TaskModel task = (TaskModel) result.modelElement;
        // The array is written by buildDisplay, so a label without stereotypes adds no markers.
        String[] stereotypes = JsonHelper.getStringArray(json, "stereotypes");
        if (stereotypes != null && stereotypes.length > 0) {
            Map<String, String> taskTypes = new HashMap<>();
            taskTypes.put("usertask", "BPUserTask");
            taskTypes.put("manualtask", "BPManualTask");
            taskTypes.put("servicetask", "BPServiceTask");
            taskTypes.put("sendtask", "BPSendTask");
            taskTypes.put("receivetask", "BPReceiveTask");
            taskTypes.put("scripttask", "BPScriptTask");
            taskTypes.put("businessruletask", "BPBusinessRuleTask");
            for (String s : stereotypes) {
                // Table keys only match when written in the form normalizeName produces.
                String taskType = taskTypes.get(DiagramBuilder.normalizeName(s));
                if (taskType != null) {
                    task.addTaskMarker(modelFactory.createStereotype(taskType));
                }
            }
        }
        return result;
    }
}
