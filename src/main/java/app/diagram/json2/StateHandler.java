/*
 * Builds a state model element and its diagram element, with the type taken from JSON "type".
 * "StartState" gives an initial pseudo state, "EndState" gives a final state, and anything else,
 * including a missing type, gives a plain State2. Start and end states get a fixed layout, while
 * ordinary states auto-size.
 */
package app.diagram.json2;

import com.google.gson.JsonObject;

import app.creation.ElementResult;
import app.account.validation.ModelElement;
import app.diagram.DiagramElement2;

public class StateHandler extends ElementHandler
{
	public static TypeSpec resolveTypes(JsonObject obj)
	{
		String type = ElementHandler.getString(obj, "type");

		String stateType = "State2";
		String diagramType = "State2";
		
		if ("StartState".equals(type))
		{
			stateType = "InitialPseudoState";
			diagramType = "InitialPseudoState";
		}
		else if ("EndState".equals(type))
		{
			stateType = "FinalState2";
			diagramType = "FinalState2";
		}

		// States never carry a stereotype.
		return new TypeSpec(stateType, diagramType, null);
	}

	public StateHandler(ActivityDiagramWorkspace builder, JsonObject obj, String id)
	{
		super(builder, obj, id);
	}

	@Override
	protected ElementResult build()
	{
		TypeSpec spec = resolveTypes(json);
		String stateType = spec.modelType;
		String diagramType = spec.diagramType;
		
		ModelElement state = super.createModelElement(stateType, getAttribute("name"));
		DiagramElement2 stateElem = (DiagramElement2)super.createDiagramElement(diagramType);
		stateElem.setModelElement(state);

		if ("FinalState2".equals(stateType)
			|| "InitialPseudoState".equals(stateType))
		{
			stateElem.setFixedLayout(true);
		}
		else
		{
			stateElem.setAutoSize(true);
		}
		
		return new ElementResult(id, state, stateElem, true);
	}
}
