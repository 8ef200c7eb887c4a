/*
 * Builds a requirement model element and its shape from JSON. It applies the "requirement"
 * stereotype, adds that stereotype's tagged values and registers the requirement with the
 * project's requirement registry. It then fills in the text, an HTML-wrapped copy, kind, verify
 * method, risk and status "Proposed". "name" and "text" are read directly, so a missing member
 * fails with a NullPointerException, while the other three go through getAttribute.
 */
package app.diagram.json2;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.creation.ElementResult;
import app.model.RequirementElement;
import app.account.validation.StereotypeSupport;
import app.account.validation.Stereotype2;
import app.requirements.RequirementShape;

public class RequirementHandler extends ElementHandler
{
	public RequirementHandler(ActivityDiagramWorkspace builder, JsonObject obj, String id)
	{
		super(builder, obj, id);
	}

	@Override
	protected ElementResult build()
	{
		RequirementElement req = (RequirementElement)super.createModelElement("Requirement", 
			json.get("name").getAsString());
		RequirementShape reqElem = (RequirementShape)super.createDiagramElement("Requirement");
		reqElem.setModelElement(req);

		Stereotype2 st = ElementHandler.applyStereotype(req, "requirement", project);
		StereotypeSupport.addTaggedValuesForStereotype(new ArrayList<>(), st, true, req);
		project.getContext().getRequirementRegistry().register(req);

		req.setText(json.get("text").getAsString());
		// The text is wrapped as it stands; for example, "Shall stop" becomes "<html><body>Shall
		// stop</body></html>".
		req.setHtmlText("<html><body>" + json.get("text").getAsString() + "</body></html>");
		req.setKind(getAttribute("kind"));
		req.setVerifyMethod(getAttribute("verifyMethod"));
		req.setRisk(getAttribute("risk"));
		req.setStatus("Proposed");
		reqElem.setAutoSize(true);

		return new ElementResult(id, req, reqElem, true);
	}
}
