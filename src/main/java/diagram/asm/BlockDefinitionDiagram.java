/*
 * Imports a block definition diagram by reusing ClassDiagram's type resolution, renaming its
 * "Class" result to "SysMLBlock", and populating through a map from resolved type name to factory.
 * Each populate call builds a fresh map whose factories are bound to that call's context, then
 * hands it to the inherited populate.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import diagram.data.DataModel;
import diagram.importer.ActivationShapeFactory;
import diagram.importer.BlockFactory;
import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;
import diagram.importer.GeneralizationLinkFactory;
import diagram.importer.LinkElementFactory;
import diagram.importer.SimpleElementFactory;

/**
 * Importer for SysML block definition diagrams: every class kind is a block, with its values and
 * operations; packages; generalizations, dependencies and associations (compositions, ...), told
 * apart as in a class diagram.
 */
public class BlockDefinitionDiagram extends ClassDiagram {
	public BlockDefinitionDiagram(DataModel model, JsonObject data, Component parent) {
		super(model, data, "BlockDefinitionDiagram", parent);
	}
	@Override
	protected String resolveType(JsonObject element, DiagramContext context, ElementBuilder parent) {
		String type = super.resolveType(element, context, parent);
		// Only an exact "Class" from the superclass is renamed; "Package", any other name and null
		// pass through unchanged.
		return "Class".equals(type) ? "SysMLBlock" : type;
	}
	@Override
	protected void populateDiagram(DiagramContext context) {
		Map<String, ElementConsumer> factories = new HashMap<>();
		// This key matches the name resolveType above gives in place of "Class".
		factories.put("SysMLBlock", new BlockFactory(context));
		factories.put("Package", new SimpleElementFactory(context, "Package", "Package"));
		factories.put("GeneralizationOrRealization", new GeneralizationLinkFactory(context));
		factories.put("Dependency", new LinkElementFactory(context, "Dependency", "Dependency"));
		// The "Association" key gets ActivationShapeFactory, bound to the same context as the
		// other factories.
		factories.put("Association", new ActivationShapeFactory(context));
		populate(context, factories);
	}
}
