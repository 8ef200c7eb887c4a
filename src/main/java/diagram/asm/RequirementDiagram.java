/*
 * Imports a requirement diagram through DiagramPopulator. Entities are classified first by
 * stereotype (requirement, testCase, block) and only then by base type. Links are classified by a
 * NONE/PLUS decoration pair or by a matching keyword entry into SysML relationship kinds, and
 * populateDiagram registers a factory for each resulting key.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import app.diagram.parse.JsonHelper;
import diagram.importer.BlockFactory;
import diagram.importer.ContainmentLinkFactory;
import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;
import diagram.importer.LinkElementFactory;
import diagram.importer.RequirementFactory;
import diagram.importer.SimpleElementFactory;
import diagram.data.DataModel;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

public class RequirementDiagram extends DiagramPopulator {

	public RequirementDiagram(DataModel model, JsonObject data, Component parent) {
		super(model, data, "RequirementDiagram", parent);
	}

	@Override
	protected String resolveType(JsonObject elementData, DiagramContext context, ElementBuilder parent) {
		// A stereotype match takes precedence over the base type, so a USECASE carrying the
		// requirement stereotype becomes Requirement rather than UseCase.
		String stereotype = ElementBuilder.findMatchingStereotype(elementData, "requirement", "testCase", "block");
		if("requirement".equals(stereotype)) {
			return "Requirement";
		}else if("testCase".equals(stereotype)) {
			return "TestCase";
		}else if("block".equals(stereotype)) {
			return "SysMLBlock";
		}
		String elementType = super.resolveType(elementData, context, parent);
		if("USECASE".equals(elementType)) {
			return "UseCase";
		}
		return elementType;
	}

	@Override
	protected String getType(JsonObject linkData, DiagramContext context) {
		JsonObject linkType = JsonHelper.getObject(linkData, "linkType");
		if(linkType != null) {
			String decor1 = JsonHelper.getStringAt(linkType, new String[] {"decor1", "type"}, "NONE");
			String decor2 = JsonHelper.getStringAt(linkType, new String[] {"decor2", "type"}, "NONE");
			// Only NONE on the first end with PLUS on the second marks containment. The reverse
			// order falls through to the keyword checks.
			if("NONE".equals(decor1) && "PLUS".equals(decor2)) {
				return "_Containment";
			}
		}
		// The six keywords map one-to-one to relationship kinds. When none matches, the method
		// returns null as the kind.
		String linkName = ElementBuilder.findMatchingEntry(linkData, "verify", "refine", "satisfy", "deriveReqt", "trace", "copy");
        if ("verify".equals(linkName)) {
            return "Verify";
        }
        if ("refine".equals(linkName)) {
            return "RQRefine";
        }
        if ("satisfy".equals(linkName)) {
            return "Satisfy";
        }
        if ("deriveReqt".equals(linkName)) {
            return "RequirementDerive";
        }
        if ("trace".equals(linkName)) {
            return "RQTrace";
        }
        if ("copy".equals(linkName)) {
            return "SysMLCopy";
        }
		return null;
	}

	@Override
	protected void populateDiagram(DiagramContext context) {
		Map<String, ElementConsumer> builders = new HashMap<>();
		builders.put("Requirement", new RequirementFactory(context));
		// TestCase is the only element factory set to use the default display. Each relationship
		// link factory below also receives its keyword as the last argument.
		builders.put("TestCase", new SimpleElementFactory(context, "TestCase", "TestCase").useDefaultDisplay(true));
		builders.put("UseCase", new SimpleElementFactory(context, "UseCase", "UseCase"));
		builders.put("SysMLBlock", new BlockFactory(context));
		builders.put("_Containment", new ContainmentLinkFactory(context));
		builders.put("Verify", new LinkElementFactory(context, "Verify", "Verify", "verify"));
		builders.put("RQRefine", new LinkElementFactory(context, "RQRefine", "RQRefine", "refine"));
		builders.put("Satisfy", new LinkElementFactory(context, "Satisfy", "Satisfy", "satisfy"));
		builders.put("RequirementDerive", new LinkElementFactory(context, "RequirementDerive", "RequirementDerive", "deriveReqt"));
		builders.put("RQTrace", new LinkElementFactory(context, "RQTrace", "RQTrace", "trace"));
		builders.put("SysMLCopy", new LinkElementFactory(context, "SysMLCopy", "SysMLCopy", "copy"));
		super.populate(context, builders);
	}
}
