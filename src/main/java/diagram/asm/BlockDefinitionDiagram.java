package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import app.diagram.parse.JsonHelper;
import app.diagram.parse.LabelParser;
import diagram.data.DataModel;
import diagram.importer.ActivationShapeFactory;
import diagram.importer.BlockFactory;
import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;
import diagram.importer.GeneralizationLinkFactory;
import diagram.importer.LinkElementFactory;
import diagram.importer.LinkTypeResolver;
import diagram.importer.SimpleElementFactory;
import diagram.util.StringMatcher;

/**
 * Importer for SysML block definition diagrams: blocks with their values and operations, and
 * packages; generalizations, dependencies and associations (compositions, aggregations).
 */
public class BlockDefinitionDiagram extends DiagramPopulator {
	public BlockDefinitionDiagram(DataModel model, JsonObject data, Component parent) {
		super(model, data, "BlockDefinitionDiagram", parent);
	}
	@Override
	protected String resolveType(JsonObject element, DiagramContext context, ElementBuilder parent) {
		String type = super.resolveType(element, context, parent);
		// Every class kind is a block, with or without the «block» stereotype.
		if (new StringMatcher<>(new String[]{"CLASS", "ABSTRACT_CLASS", "INTERFACE", "ENUM"}).matches(type)) {
			return "SysMLBlock";
		} else if ("PACKAGE".equals(type)) {
			return "Package";
		}
		return type;
	}
	@Override
	protected String getType(JsonObject link, DiagramContext context) {
		String decor1 = getDecoration(link, "decor1");
		String decor2 = getDecoration(link, "decor2");
		String type = LinkTypeResolver.resolveLinkType(decor1, decor2);
		if (type != null) {
			return type;
		}
		// A dashed line with an arrow at one end only is a dependency.
		boolean arrow = "ARROW".equals(decor1) && "NONE".equals(decor2) || "ARROW".equals(decor2) && "NONE".equals(decor1);
		if (arrow && LabelParser.isDashedLine(JsonHelper.getStringAt(link, new String[]{"linkType", "style"}, null))) {
			return "Dependency";
		}
		return "Association";
	}
	@Override
	protected void populateDiagram(DiagramContext context) {
		Map<String, ElementConsumer> factories = new HashMap<>();
		factories.put("SysMLBlock", new BlockFactory(context));
		factories.put("Package", new SimpleElementFactory(context, "Package", "Package"));
		factories.put("GeneralizationOrRealization", new GeneralizationLinkFactory(context));
		factories.put("Dependency", new LinkElementFactory(context, "Dependency", "Dependency"));
		factories.put("Association", new ActivationShapeFactory(context));
		super.populate(context, factories);
	}
}
