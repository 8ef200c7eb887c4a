/*
 * Builds a stereotype model element and its diagram element in one call and sets the element types
 * it applies to from "appliesTo". It then adds a tag definition for each entry of "taggedValues"
 * through TaggedValueConsumer.
 */
package app.diagram.json2;

import com.google.gson.JsonObject;

import app.creation.ElementResult;
import app.account.validation.Stereotype2;
import app.diagram.DiagramElement2;

public class StereotypeHandler extends ElementHandler
{
	public StereotypeHandler(ActivityDiagramWorkspace builder, JsonObject obj, String id)
	{
		super(builder, obj, id);
	}

	@Override
	protected ElementResult build()
	{
		String name = getAttribute("name");
		String appliesTo = getAttribute("appliesTo");

		ElementResult result = super.createModelAndDiagram("Stereotype", name, "Stereotype");
		Stereotype2 st = (Stereotype2)result.modelElement;
		st.setAppliesTo(appliesTo);
		
		DiagramElement2 elem = (DiagramElement2)result.diagramElement;
		elem.setModelElement(st);

		// Entries are processed in array order; a repeated name updates the same definition rather
		// than adding a second.
		getArray("taggedValues")
			.forEach(new TaggedValueConsumer(this, st));

		elem.setAutoSize(true);
		
		return result;
	}
}
