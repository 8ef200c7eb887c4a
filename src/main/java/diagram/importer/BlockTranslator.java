/*
 * Imports a "SysMLBlock" with the "block" stereotype from JSON. Its listed fields and methods
 * become Attribute and Operation children through AttributeConsumer2 and OperationConsumer2.
 * During createResult those consumers fill the three name maps with the type names the block
 * refers to. postBuild then looks each name up in the context and sets the real type where one is
 * found. Names with no match stay as plain type-name text.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;
import app.account.validation.AttributeElement;
import app.account.validation.BlockNode;
import app.account.validation.ModelOperation;
import app.model.ParameterModel;
import app.diagram.parse.JsonHelper;
import app.diagram.parse.LabelParser;
import app.diagram.DiagramElement2;

public class BlockTranslator extends ElementBuilder {
	public BlockTranslator(DiagramContext context, JsonObject json, String uid) {
		super(context, json, uid);
	}
	/**
	 * Each key is a child element and each value is the type name it still needs resolved. The
	 * consumers fill these maps in createResult, and only postBuild reads them.
	 */
	Map<AttributeElement, String> attributeNames = new HashMap<>();
	Map<ModelOperation, String> operationNames = new HashMap<>();
	Map<ParameterModel, String> parameterNames = new HashMap<>();
	@Override protected BuildResult createResult() {
		BuildResult br = super.buildResult("SysMLBlock", LabelParser.parseText(this.json, "display").resolve(true).text, "SysMLBlock");
		BlockNode block = (BlockNode)br.element;
		DiagramElement2 diagramElement = (DiagramElement2) br.shape;
		ElementBuilder.getStereotype(block, "block", this.modelFactory);
		JsonObject bodier = JsonHelper.getObject(this.json, "bodier");
		if(bodier != null) {
			JsonHelper.getArray(bodier, "fieldsToDisplay").forEach(new AttributeConsumer2(this, block));
			JsonHelper.getArray(bodier, "methodsToDisplay").forEach(new OperationConsumer2(this, block));
		}
		diagramElement.setSeparatorHidden(true);
		// Registers the block in the context so that findEntry lookups, including those made in
		// postBuild, can return it.
		this.context.addEntry(br);
		return br;
	}
	@Override public void postBuild() {
		super.postBuild();
		for(AttributeElement attr : this.attributeNames.keySet()) {
			String name = this.attributeNames.get(attr);
			BuildResult br = this.context.findEntry(name);
			if(br != null) {
				attr.setType(br.element);
			}
		}
		for(ModelOperation op : this.operationNames.keySet()) {
			String name = this.operationNames.get(op);
			BuildResult br = this.context.findEntry(name);
			if(br != null) {
				op.setReturnType(br.element);
			}
		}
		for(ParameterModel param : this.parameterNames.keySet()) {
			String name = this.parameterNames.get(param);
			BuildResult br = this.context.findEntry(name);
			if(br != null) {
				param.setType(br.element);
			}
		}
	}
}
