package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;
import java.util.HashMap;

import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;
import diagram.importer.PrefixedLabelElementFactory;
import diagram.data.DataModel;

/**
 * Imports a data flow diagram in one of several notations. The DfdNotation supplies every type
 * name, so resolveType, getType and the factory map stay in step for whichever notation is used.
 * Elements are classified first by stereotype, then by shape, and every link is a data flow.
 */
public class DataFlowDiagram extends DiagramPopulator {
	final DfdNotation notation;
	public DataFlowDiagram(DfdNotation notation, DataModel source, JsonObject rootDiagram, Component parentComponent) {
		super(source, rootDiagram, notation.name, parentComponent);
		this.notation = notation;
	}
	@Override
	protected String resolveType(JsonObject element, DiagramContext context, ElementBuilder reference) {
		// A stereotype match wins over the shape, so a box shape stereotyped Process still becomes
		// the notation's process class.
		String stname = ElementBuilder.findMatchingStereotype(element, "External Entity","Process","Data Store");
		if ("External Entity".equals(stname)) {
			return this.notation.externalEntityClass;
		} else if ("Process".equals(stname)) {
			return this.notation.processClass;
		} else if ("Data Store".equals(stname)) {
			return this.notation.dataStoreClass;
		} else {
			String shapeName = ElementBuilder.findMatchingShapeName(element, "box","circle","record");
			if ("box".equals(shapeName)) {
				return this.notation.externalEntityClass;
			} else if ("circle".equals(shapeName)) {
				return this.notation.processClass;
			} else if ("record".equals(shapeName)) {
				return this.notation.dataStoreClass;
			} else return super.resolveType(element, context, reference);
		}
	}
	@Override
	protected String getType(JsonObject link, DiagramContext context){
		return this.notation.dataFlowClass;
	}
	@Override
	protected void populateDiagram(DiagramContext context) {
		HashMap<String, ElementConsumer> factories = new HashMap<>();
		factories.put(this.notation.externalEntityClass, new PrefixedLabelElementFactory(context, this.notation.externalEntityClass, this.notation.externalEntityStereotype));
		factories.put(this.notation.processClass, new PrefixedLabelElementFactory(context, this.notation.processClass, this.notation.processStereotype));
		factories.put(this.notation.dataStoreClass, new PrefixedLabelElementFactory(context, this.notation.dataStoreClass, this.notation.dataStoreStereotype));
		// Data flows go through DataFlowNodeFactory, which reads this diagram's notation for the
		// flow class and stereotype.
		factories.put(this.notation.dataFlowClass, new DataFlowNodeFactory(this, context));
		super.populate(context, factories);
	}
	@Override
	protected LayoutJob createLayoutOptions() {
		LayoutJob job = super.createLayoutOptions();
		// Compared by identity, so only the shared dataFlowDiagramNotation instance, not an equal
		// copy built from the same strings, turns on compact layout.
		if (this.notation == DfdNotation.dataFlowDiagramNotation)
			job.setCompact(true);
		return job;
	}
}
