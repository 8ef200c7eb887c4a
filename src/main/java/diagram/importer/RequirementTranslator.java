/*
 * Builds a "Requirement" element with the "requirement" stereotype, named from the "display"
 * label. Each body field is handed to RequirementFieldConsumer, which fills in the id, text and
 * tagged values.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;
import app.model.RequirementElement;
import app.diagram.parse.JsonHelper;
import app.diagram.parse.LabelParser;
import app.diagram.DiagramElement2;

public class RequirementTranslator extends ElementBuilder {
	public RequirementTranslator(DiagramContext context, JsonObject json, String uid) {
		super(context, json, uid);
	}
	/**
	 * Removes one surrounding pair of double quotes, so "\"R1\"" becomes "R1". A lone "\"" and
	 * text quoted on one side only are returned unchanged, and null stays null.
	 */
	static String stripQuotes(String s) {
		return s == null ? null :
			(s.length() > 1 && s.startsWith("\"") && s.endsWith("\"") ?
				s.substring("\"".length(), s.length() - "\"".length()) : s);
	}

	@Override protected BuildResult createResult() {
		BuildResult br = super.buildResult("Requirement", LabelParser.parseText(this.json, "display").resolve(true).text, "Requirement");
		RequirementElement requirement = (RequirementElement)br.element;
		DiagramElement2 diagramElement = (DiagramElement2) br.shape;
		ElementBuilder.getStereotype(requirement, "requirement", this.modelFactory);
		JsonObject bodier = JsonHelper.getObject(this.json, "bodier");
		if(bodier != null) {
			JsonHelper.getArray(bodier, "fieldsToDisplay").forEach(new RequirementFieldConsumer(this, requirement));
		}
		diagramElement.setSeparatorHidden(true);
		return br;
	}
}
