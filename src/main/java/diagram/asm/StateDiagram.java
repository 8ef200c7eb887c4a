/*
 * Imports a state diagram through DiagramPopulator. resolveType turns base entity types, refined
 * by stereotype or a name prefix, into state kinds, and every link becomes Transition2.
 * populateDiagram registers a factory for each kind, and pseudo-states go through
 * StateElementFactory, which receives the stereotype that matches the kind.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import app.diagram.parse.JsonHelper;
import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;
import diagram.importer.SimpleElementFactory;
import diagram.importer.StateFactory;
import diagram.importer.TransitionFactory;
import diagram.data.DataModel;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

public class StateDiagram extends DiagramPopulator {

	public StateDiagram(DataModel model, JsonObject data, Component parent) {
		super(model, data, "StateDiagram", parent);
	}

	@Override
	protected String resolveType(JsonObject elementData, DiagramContext context, ElementBuilder parent) {
		String elementType = super.resolveType(elementData, context, parent);
		if ("STATE".equals(elementType)) {
			// STATE splits by stereotype: entryPoint and inputPin give EntryPoint, exitPoint and
			// outputPin give ExitPoint, and anything else gives State2.
			String result = ElementBuilder.findMatchingStereotype(elementData, "entryPoint", "exitPoint", "inputPin", "outputPin");
            if ("entryPoint".equals(result) || "inputPin".equals(result)) {
                return "EntryPoint";
            }
            if ("exitPoint".equals(result) || "outputPin".equals(result)) {
                return "ExitPoint";
            }
            return "State2";
		}else if("CONCURRENT_STATE".equals(elementType) || "STATE_CONCURRENT".equals(elementType)) {
			return "Region";
		}else if("CIRCLE_START".equals(elementType)) {
			return "InitialPseudoState";
		}else if("CIRCLE_END".equals(elementType)) {
			return "FinalState2";
		}else if("DEEP_HISTORY".equals(elementType)) {
			return "DeepHistory";
		}else if("PSEUDO_STATE".equals(elementType)) {
			// A missing name is treated as empty. A PSEUDO_STATE is ShallowHistory when its name
			// starts with *historical* or it has the history stereotype; otherwise, like a
			// fork/join with neither stereotype, it falls through to the base mapping.
			String stateName = JsonHelper.getString(elementData, "name", "");
			if(stateName.startsWith("*historical*")) {
				return "ShallowHistory";
			}
			String stereotype = ElementBuilder.findMatchingStereotype(elementData, "history");
			if ("history".equals(stereotype)) {
	            return "ShallowHistory";
	        }
		}else if("STATE_FORK_JOIN".equals(elementType)){
			String stereotype = ElementBuilder.findMatchingStereotype(elementData, "fork", "join");
			if("fork".equals(stereotype)) {
				return "Fork";
			}else if("join".equals(stereotype)) {
				return "Join";
			}
		}else if("STATE_CHOICE".equals(elementType)) {
			return "Choice";
		}
		// Unmatched cases return the base mapping, which is recomputed here by a second call.
		return super.resolveType(elementData, context, parent);
	}

	@Override
	protected String getType(JsonObject linkData, DiagramContext context) {
		// Every link becomes a Transition2, whatever its data holds.
		return "Transition2";
	}

	@Override
	protected void populateDiagram(DiagramContext context) {
		Map <String,ElementConsumer> builders = new HashMap<>();
		builders.put("State2", new StateFactory(context));
		builders.put("Region", new SimpleElementFactory(context, "Region", "Region"));
		builders.put("EntryPoint", new SimpleElementFactory(context, "EntryPoint", "EntryPoint"));
		builders.put("ExitPoint", new SimpleElementFactory(context, "ExitPoint", "ExitPoint"));
		// The second argument is the stereotype that StateElementFactory strips when it is the
		// element's only one; for example, a start circle stereotyped start loses that stereotype.
		builders.put("InitialPseudoState", new StateElementFactory(context, "start", "InitialPseudoState", "InitialPseudoState"));
		builders.put("FinalState2", new StateElementFactory(context, "end", "FinalState2", "FinalState2"));
        builders.put("ShallowHistory", new StateElementFactory(context, "history", "ShallowHistory", "ShallowHistory"));
        builders.put("DeepHistory", new StateElementFactory(context, "history*", "DeepHistory", "DeepHistory"));
        builders.put("Fork", new StateElementFactory(context, "fork", "Fork", "Fork"));
        builders.put("Join", new StateElementFactory(context, "join", "Join", "Join"));
        builders.put("Choice", new StateElementFactory(context, "choice", "Choice", "Choice"));
        builders.put("Transition2", new TransitionFactory(context));
        super.populate(context, builders);
	}
}
