/*
 * Builds a deferred "BPIntermediateEvent" element and adds a trigger for each listed stereotype
 * whose normalized name appears in the start-event map.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import diagram.asm.BuildResult;
import diagram.asm.DiagramBuilder;
import diagram.asm.DiagramContext;
import app.model.IntermediateEventElement;
import app.diagram.parse.JsonHelper;

public class IntermediateEventTranslator extends FlowElementShape {
	public IntermediateEventTranslator(DiagramContext context, JsonObject json) {
		super(context, json, "BPIntermediateEvent", "BPIntermediateEvent", true);
		super.setDeferred(true);
	}
	@Override protected BuildResult createResult() {
		BuildResult br = super.createResult();
		IntermediateEventElement event = (IntermediateEventElement)br.element;
		String[] stypes = JsonHelper.getStringArray(this.json, "stereotypes");
		if(stypes != null && stypes.length > 0) {
			// Each stereotype is looked up after DiagramBuilder.normalizeName, and every match
			// adds its own trigger. Two different matches give two triggers, a repeated stereotype
			// gives a duplicate trigger, and unknown names add nothing. The map is rebuilt on
			// every call, and only when stereotypes exist.
			Map<String,String> stmap = new HashMap<>();
			stmap.put("messagestartevent", "BPMessageTrigger");
			stmap.put("timerstartevent", "BPTimerTrigger");
			stmap.put("conditionalstartevent", "BPRuleTrigger");
			stmap.put("signalstartevent", "BPSignalTrigger");
			stmap.put("errorstartevent", "BPErrorTrigger");
			stmap.put("linkstartevent", "BPLinkTrigger");
			stmap.put("cancelstartevent", "BPCancelTrigger");
			stmap.put("escalationstartevent", "BPEscalationTrigger");
			stmap.put("compensationstartevent", "BPCompensationTrigger");
			stmap.put("multiplestartevent", "BPMultipleTrigger");
			
			for(String s : stypes) {
				String s1;
				if((s1 = stmap.get(DiagramBuilder.normalizeName(s))) != null) {
					event.addTrigger(this.modelFactory.create(s1));
				}
			}
		}
		return br;
	}
}
