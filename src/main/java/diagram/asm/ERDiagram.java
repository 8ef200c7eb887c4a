package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;
import java.util.HashMap;

import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;
import diagram.importer.ForeignKeyLinkFactory;
import diagram.importer.SimpleElementFactory;
import diagram.importer.TableElementFactory;
import diagram.data.DataModel;
import app.log.ErrorLog;

/**
 * Imports an entity-relationship diagram: entities become DBTable elements, packages stay
 * packages, and every link is built as a DBForeignKey by ForeignKeyLinkFactory.
 */
public class ERDiagram extends DiagramPopulator {
	public ERDiagram(DataModel source, JsonObject rootDiagram, Component parentComponent) {
		super(source, rootDiagram, "ERDiagram", parentComponent);
	}
	@Override
	protected String resolveType(JsonObject element, DiagramContext context, ElementBuilder reference) {
		String atype = super.resolveType(element, context, reference);
		if ("ENTITY".contains(atype)) {
			return "DBTable";
		} else if ("PACKAGE".equals(atype)) {
			return "Package";
		} else {
			// Any other base type is logged and returned unchanged, and populateDiagram registers
			// no factory for it.
			ErrorLog.log("____________ TODO: " + atype);
			return atype;
		}
	}
	@Override
	protected String getType(JsonObject link, DiagramContext context){
		return "DBForeignKey";
	}
	@Override
	protected void populateDiagram(DiagramContext context) {
		// The three keys match the strings resolveType and getType return.
		HashMap<String, ElementConsumer> factories = new HashMap<>();
		factories.put("DBTable", new TableElementFactory(context));
		factories.put("DBForeignKey", new ForeignKeyLinkFactory(context));
		factories.put("Package", new SimpleElementFactory(context, "Package", "Package"));
		super.populate(context, factories);
	}
}
