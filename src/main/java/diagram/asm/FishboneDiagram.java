package diagram.asm;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Component;
import java.util.concurrent.atomic.AtomicInteger;

import diagram.importer.ElementBuilder;
import diagram.importer.ExistingElementBuilder;
import diagram.core.DiagramCanvas;
import diagram.data.DataModel;
import app.diagram.parse.JsonHelper;
import app.diagram.parse.LabelParser;
import diagram.model.FishboneBranch;
import app.account.validation.ModelElement;

/**
 * Imports a fishbone diagram from the last entry of the mindmaps array. The regular and reverse
 * roots' children are added as cause elements under one root branch, recursing through
 * FishboneItemConsumer. The two top-level child lists share a single counter, so cause codes keep
 * counting from the regular side into the reverse side.
 */
public class FishboneDiagram extends BaseDiagram {
	public FishboneDiagram(DataModel source, JsonObject rootDiagram, Component parentComponent) {
		super(source, rootDiagram, "FishboneDiagram", parentComponent);
	}
	final void addChildren(JsonArray cond, DiagramContext context, ElementBuilder parent, String causeCodeName, boolean regular, AtomicInteger order){
		cond.forEach(new FishboneItemConsumer(this, order, causeCodeName, context, regular, parent));
	}
	@Override
	protected void populateDiagram(DiagramContext context) {
		JsonArray cond = JsonHelper.getArray(this.diagramData, "mindmaps");
		// Only the last mindmap is read, and an empty array throws here.
		JsonObject rootItem = cond.get(cond.size() - 1).getAsJsonObject();
		JsonObject regularRoot = JsonHelper.getObjectAt(rootItem, new String[]{"regular", "root"});
		JsonObject reverseRoot = JsonHelper.getObjectAt(rootItem, new String[]{"reverse", "root"});
		DiagramCanvas diagram = (DiagramCanvas)this.getDiagram();
		boolean created;
		// Reuse the existing root branch, otherwise create one
		FishboneBranch root = diagram.findBranch(false, this.model);
		if (root == null) {
			created = true;
			root = diagram.findBranch(true, this.model);
		} else {
			created = false;
		}
		// The root is wrapped in a builder and registered first, so that cause elements can name
		// it as their parent.
		ElementBuilder parent = new ExistingElementBuilder(context, new JsonObject(), "fishbone", root, created);
		context.addElement(parent);
		// For a created diagram, all existing descendants of the root are deleted before the
		// causes are added again.
		if (this.isCreated()){
			for (ModelElement ch : root.getDescendants(true).toMetaModelElementArray())
				ch.delete(null);
		}
		if (regularRoot != null)
			root.setLabel(LabelParser.parseText(regularRoot, "label").text);
		
		// Starts at -1 because each consumer increments before numbering: three regular children
		// give 0-regular-1 to 0-regular-3, and the first reverse child then gets 0-reverse-4.
		AtomicInteger order = new AtomicInteger(-1);
		if (regularRoot != null)
			this.addChildren(JsonHelper.getArray(regularRoot, "children"), context, parent, "0-regular-", true, order);
		if (reverseRoot != null)
			this.addChildren(JsonHelper.getArray(reverseRoot, "children"), context, parent, "0-reverse-", false, order);
		
		context.finishLayout();
		this.getDiagram().setLayoutEnabled(false);
		this.finishDiagram();
		this.getDiagram().setKey("0LaOuNo");
	}
}
