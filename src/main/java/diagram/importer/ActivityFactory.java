/*
 * Builds an AttributeTranslator for each JSON element, passing it the element's "uid" value and
 * the activity type and owner name set on this factory.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.DiagramContext;
import app.diagram.parse.JsonHelper;

public class ActivityFactory extends ElementConsumer {
	private final String activityType;
	private String ownerName;
	public ActivityFactory(DiagramContext context, String activityType) {
		super(context);
		this.activityType = activityType;
	}
	/**
	 * Returns this so the call can be chained. The owner name is read when createBuilder runs, so
	 * set it before builders are created.
	 */
	public ActivityFactory setOwnerName(String ownerName) {
		this.ownerName = ownerName;
		return this;
	}
	@Override public ElementBuilder createBuilder(DiagramContext context, JsonObject json) {
		return new AttributeTranslator(context, json, JsonHelper.getString(json, "uid"), this.activityType, this.ownerName);
	}
}
