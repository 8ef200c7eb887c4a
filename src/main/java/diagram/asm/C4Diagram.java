/*
 * Maps each C4 element to a diagram type through the stereotype findMatchingStereotype picks from
 * the listed names, falling back to DiagramPopulator's own resolution when none is found, and
 * types every link as a dependency. populateDiagram registers one C4ElementFactory per C4 type
 * plus one dependency link factory and hands them to populate.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;
import java.util.HashMap;

import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;
import diagram.importer.LinkElementFactory;
import diagram.data.DataModel;

/**
 * Importer for the C4 model diagrams. The C4 stereotype of an element (person, system_db,
 * container_boundary, ...) gives its kind; every relationship becomes a dependency.
 */
public class C4Diagram extends DiagramPopulator {
	/**
	 * The diagram type comes first here but third in the superclass constructor.
	 */
	public C4Diagram(String diagramType, DataModel source, JsonObject rootDiagram, Component parentComponent) {
		super(source, rootDiagram, diagramType, parentComponent);
	}
	@Override
	protected String resolveType(JsonObject element, DiagramContext context, ElementBuilder reference) {
		String stereotype = ElementBuilder.findMatchingStereotype(element, "person", "external_person",
			"system", "system_db", "system_queue", "external_system", "external_system_db", "external_system_queue",
			"container", "container_db", "container_queue", "external_container", "external_container_db", "external_container_queue",
			"component", "component_db", "component_queue", "external_component", "external_component_db", "external_component_queue",
			"node", "boundary", "enterprise_boundary", "system_boundary", "container_boundary");
		if (stereotype == null) {
			return super.resolveType(element, context, reference);
		} else if (stereotype.endsWith("person")) {
			return "C4modelPerson";
		} else if (stereotype.endsWith("boundary")) {
			return "C4modelGroup";
		} else if ("node".equals(stereotype)) {
			return "C4modelDeploymentNode";
		} else if (stereotype.contains("system")) {
			return "C4modelSoftwareSystem";
		} else if (stereotype.contains("container")) {
			return "C4modelContainer";
		}
		// All that is left are the component kinds, e.g. "external_component_db".
		return "C4modelComponent";
	}
	@Override
	protected String getType(JsonObject link, DiagramContext context){
		// Every link becomes "Dependency" whatever its JSON holds, matching the one link factory
		// registered below.
		return "Dependency";
	}
	@Override protected void populateDiagram(DiagramContext context) {
		HashMap<String, ElementConsumer> factories = new HashMap<>();
		// One factory per type resolveType can return itself, each sharing this importer and the
		// context.
		for (String type : new String[]{"C4modelPerson", "C4modelSoftwareSystem", "C4modelContainer", "C4modelComponent", "C4modelDeploymentNode", "C4modelGroup"})
			factories.put(type, new C4ElementFactory(this, context, type));
		factories.put("Dependency", new LinkElementFactory(context, "Dependency", "Dependency"));
		super.populate(context, factories);
	}
}
