/*
 * Builds an association through a point, taking its own uid from the JSON. Ends arrive as plain
 * names or, in class-to-class mode, as uid lists. Once both names are set, resolveLinks adds one
 * AssociationClass link per collected uid: from that uid to this point for first ends, and from
 * this point to the uid for second ends.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;

import app.diagram.parse.JsonHelper;
import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;
import app.log.ErrorLog;

public class AssociationPoint extends LinkElement {
	
	public static final String ASSOCIATION_POINT_TYPE = "POINT_FOR_ASSOCIATION";
	
	public AssociationPoint(DiagramContext context, JsonObject json) {
		super(context, json, false, "Association", "Association", null, JsonHelper.getString(json, "uid"), null, null);
	}

	/**
	 * Filled only in class-to-class mode and read only by resolveLinks.
	 */
	private Collection<String> sourceUids = new ArrayList<String>();
	private Collection<String> targetUids = new ArrayList<String>();
	
	/**
	 * With class2class the uid is appended and duplicates are kept. Otherwise it replaces
	 * the source end.
	 */
	public void addFirstEnd(String uid, boolean class2class) {
		if (class2class) 
			sourceUids.add(uid);
		else
			sourceName = uid;
	}
	
	public void addSecondEnd(String uid, boolean class2class) {
		if (class2class)
			targetUids.add(uid);
		else
			targetName = uid;
	}
	
	@Override
	public void resolveLinks() {
		super.resolveLinks();
		// Without both names the collected uids produce no links.
		if (sourceName != null && targetName != null) {
			for (String uid : sourceUids) {
				JsonObject json = new JsonObject();
				// Example: names A and B with uid c give A-B-_c here and A-B--c for a second end,
				// so a uid in both lists yields two distinct ids.
				json.addProperty("uid", sourceName + "-" + targetName + "-_" + uid);
				json.addProperty("entity1Uid", uid);
				json.addProperty("entity2Uid", this.uid);

				ElementBuilder association = new LinkElement(context, json, "AssociationClass", "AssociationClass", null);
				
				context.addBuilder(association);
				
				// Each new builder is registered with the context before its links are resolved.
				association.resolveLinks();
			}
				
			for (String uid : targetUids) {
				JsonObject json = new JsonObject();
				json.addProperty("uid", sourceName + "-" + targetName + "--" + uid);
				json.addProperty("entity1Uid", this.uid);
				json.addProperty("entity2Uid", uid);

				ElementBuilder association = new LinkElement(context, json, "AssociationClass", "AssociationClass", null);
				
				context.addBuilder(association);
				
				association.resolveLinks();
			}
		}
	}
	
	@Override
	protected BuildResult createResult() {
		// Without both ends nothing is built: the result is empty, after logging.
		if (sourceName == null || targetName == null) {
			ErrorLog.e("Failed in importing POINT_FOR_ASSOCIATION: " + this.uid);
			return BuildResult.create(this.uid, null, null);
		}
		return super.createResult();
	}
}
