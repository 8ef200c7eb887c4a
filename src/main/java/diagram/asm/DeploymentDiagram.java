package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;
import java.util.HashMap;

import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;
import diagram.importer.LinkTypeResolver;
import diagram.importer.SimpleElementFactory;
import diagram.data.DataModel;
import app.diagram.parse.JsonHelper;
import app.diagram.parse.LabelParser;
import diagram.util.StringMatcher;

/**
 * Imports a deployment diagram. resolveType maps shapes to Node, Artifact, Component, Class or
 * Package, and getType classifies links. populateDiagram registers a factory for each of those
 * type keys before the shared populate step. Nodes, dependencies and deployments have their own
 * factories, each holding a reference back to this diagram.
 */
public class DeploymentDiagram extends DiagramPopulator {
	public DeploymentDiagram(DataModel source, JsonObject rootDiagram, Component parentComponent) {
		super(source, rootDiagram, "DeploymentDiagram", parentComponent);
	}
	@Override
	protected String resolveType(JsonObject element, DiagramContext context, ElementBuilder reference) {
		// node, cloud and database all become "Node", and NodeFactory keeps the shape name. An interface_
		// becomes "Class", built as a StructuredInterface. A package_ or folder becomes "Package".
		String shapeName = ElementBuilder.findMatchingShapeName(element, "node", "cloud", "database", "artifact", "component", "interface_", "package_", "folder");
		if (new StringMatcher<>(new String[]{"node", "cloud", "database"}).matches(shapeName)) {
			return "Node";
		} else if ("artifact".equals(shapeName)) {
			return "Artifact";
		} else if ("component".equals(shapeName)) {
			return "Component";
		} else if ("interface_".equals(shapeName)){
			return "Class";
		} else if ("package_".equals(shapeName) || "folder".equals(shapeName)){
			return "Package";
		} else {
			return super.resolveType(element, context, reference);
		}
	}
	@Override
	protected String getType(JsonObject link, DiagramContext context){
		// A deploy entry decides the type before any decoration is read, so such a link is a
		// Deployment even with arrowheads; a manifest or other entry falls through to the checks
		// below.
		String et = ElementBuilder.findMatchingEntry(link, "manifest", "deploy", "dependency", "deployment spec");
		if ("deploy".equals(et)) {
			return "Deployment";
		}
		JsonObject lt = JsonHelper.getObject(link, "linkType");
		if (lt != null) {
			String d1 = JsonHelper.getStringAt(lt, new String[]{"decor1","type"}, "NONE");
			String d2 = JsonHelper.getStringAt(lt, new String[]{"decor2","type"}, "NONE");
			String link1 = LinkTypeResolver.resolveLinkType(d1, d2);
			if (link1 != null) {
				return link1;
			} else {
				// With no decoration LinkTypeResolver recognises, the line style decides: a dashed
				// line is a Dependency, and any other style is an Association.
				String sp = JsonHelper.getString(lt, "style");
				if (LabelParser.isDashedLine(sp)) 
					return "Dependency";
				else
					return "Association";
			}
		}
		return "Association";
	}
	@Override
	protected void populateDiagram(DiagramContext context) {
		HashMap<String, ElementConsumer> factories = new HashMap<>();
		factories.put("Node", new NodeFactory(this, context));
		factories.put("Artifact", new SimpleElementFactory(context, "Artifact", "Artifact"));
		factories.put("Component", new SimpleElementFactory(context, "Component", "Component"));
		// interface_ shapes get the StructuredInterface stereotype argument, the one
		// AssociationLinkFactory tests for when pairing components with interfaces.
		factories.put("Class", new SimpleElementFactory(context, "Class", "StructuredInterface", "Interface"));
		factories.put("Package", new SimpleElementFactory(context, "Package", "Package"));
		// Associations reuse AssociationLinkFactory, so the same component-to-structured-interface
		// Realization rule applies here.
		factories.put("Association", new AssociationLinkFactory(context));
		factories.put("Deployment", new DeploymentFactory(this, context));
		factories.put("Dependency", new DependencyFactory(this, context));
		super.populate(context, factories);
	}
}
