/*
 * Builds a "State2" element from JSON and turns the "entry", "do" and "exit" lines of its body
 * into named activities. reset scans the children first. When concurrent and plain children are
 * mixed, it adds a "Region" element under this state. decorate then routes plain children to that
 * region, while concurrent children stay on the state. createResult depends on reset having run,
 * because it clears the group's compartments only when that region exists.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicBoolean;

import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;
import app.model.ActivityElement;
import app.model.StateElement;
import app.diagram.parse.JsonHelper;
import app.diagram.parse.LabelParser;
import app.elements.ElementGroup;

public class StateTranslator extends ElementBuilder implements ElementDecorator{
	private ElementBuilder regionActivity = null;
	public StateTranslator(DiagramContext context, JsonObject json, String uid) {
		super(context, json, uid);
	}
	/**
	 * A child counts as concurrent when its "groupType", or its "leafType" if "groupType" is
	 * absent, is CONCURRENT_STATE or STATE_CONCURRENT.
	 */
	static boolean isConcurrent(JsonObject childJson) {
		String ltype = JsonHelper.getString(childJson, "groupType", JsonHelper.getString(childJson, "leafType"));
		return "CONCURRENT_STATE".equals(ltype)
				|| "STATE_CONCURRENT".equals(ltype)
				;
	}
	@Override public void reset() {
		AtomicBoolean concChild = new AtomicBoolean(false);
		AtomicBoolean normChild = new AtomicBoolean(false);
		JsonHelper.getArray(this.json, "children").forEach(new ConcurrencyChecker(this, concChild, normChild));
		// The region is needed only for a mix: if all children are concurrent or all are plain,
		// they attach directly to the state. The region's uid is this state's uid plus
		// "-1st-region", so "S1" gives "S1-1st-region".
		if(concChild.get() && normChild.get()) {
			JsonObject localJson = new JsonObject();
			localJson.addProperty("uid", this.uid+"-1st-region");
			this.regionActivity = new SimpleElement(this.context, localJson, "Region", "Region", null);
			this.regionActivity.setParent(this);
			context.addElement(this.regionActivity);
		}
	}
	@Override public ElementBuilder decorate(ElementBuilder unpackedBuilder) {
		if(this.regionActivity != null) {
			if(!isConcurrent(unpackedBuilder.json))
				return this.regionActivity;
		}
		return this;
	}
	@Override protected BuildResult createResult() {
		BuildResult br = super.buildResult("State2", LabelParser.parseText(this.json, "display").resolve(true).text, "State2");
		StateElement stateElem = (StateElement)br.element;
		ElementGroup group = (ElementGroup)br.shape;
		if(this.regionActivity != null) {
			group.setCompartmentCount(0);
		}
		JsonObject bodier = JsonHelper.getObject(this.json, "bodier");
		if(bodier != null) {
			String[] action = JsonHelper.getStringArray(bodier, "rawBody");
			// Each line is split at its first "/", so "do / pump" gives tag "do" and name "pump".
			// Lines without "/" or with any other tag are ignored. A repeated tag renames the
			// activity already set instead of adding another.
			for(String act : action) {
				int offset = act.indexOf("/");
				if(offset > -1) {
					String tag = act.substring(0, offset).trim();
					String elementName = act.substring(offset+"/".length()).trim();
					if("entry".equals(tag)) {
						ActivityElement elem = stateElem.getEntryActivity();
						if(elem == null) {
							BuildResult br2 = this.buildResult("Activity", elementName, null);
							stateElem.setEntryActivity((ActivityElement)br2.element);
						}
						else
							elem.setName(elementName);
					}
					else if("do".equals(tag)) {
						ActivityElement elem = stateElem.getDoActivity();
						if(elem == null) {
							BuildResult br2 = this.buildResult("Activity", elementName, null);
							stateElem.setDoActivity((ActivityElement)br2.element);
						}
						else
							elem.setName(elementName);
					}
					else if("exit".equals(tag)) {
						ActivityElement elem = stateElem.getExitActivity();
						if(elem == null) {
							BuildResult br2 = this.buildResult("Activity", elementName, null);
							stateElem.setExitActivity((ActivityElement)br2.element);
						}
						else
							elem.setName(elementName);
					}
				}
			}
		}
		group.setSeparatorHidden(true);
		return br;
	}
}
