/*
 * Imports an organization chart. Square shapes become OCUnit nodes built by
 * OrganizationUnitNodeFactory, other nodes keep the base type, and getType always answers OCLine.
 * layoutDiagram just names a layout and disables it.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import diagram.data.DataModel;
import diagram.importer.ElementBuilder;
import diagram.importer.LinkElementFactory;
import diagram.util.StringMatcher;

/**
 *	A diagram populator for organization charts.
 *
 */
public class OrganizationChart extends DiagramPopulator
{
	public OrganizationChart(DataModel model, JsonObject inDiagram, Component parent)
	{
		super(model, inDiagram, "OrganizationChart", parent);
	}

	@Override
	protected String resolveType(JsonObject element, DiagramContext diagram, ElementBuilder parent)
	{
		// The element's shape is looked up against the single name square and checked again with
		// StringMatcher before it maps to OCUnit.
		final String shapeName = ElementBuilder.findMatchingShapeName(element, "square");
		StringMatcher sm = new StringMatcher<>(new String[]{ "square" });
		if (sm.matches(shapeName))
			 return "OCUnit";

		return super.resolveType(element, diagram, parent);
	}

	@Override
	protected String getType(JsonObject element, DiagramContext diagram)
	{
		return "OCLine";
	}
	
	@Override
	protected void populateDiagram(DiagramContext diagram)
	{
		Map factories = new HashMap<>();
		
		factories.put("OCUnit", new OrganizationUnitNodeFactory(this, diagram));
		factories.put("OCLine", new LinkElementFactory(diagram, "OCLine", "OCLine"));
		super.populate(diagram, factories);
	}

	@Override
	protected void layoutDiagram()
	{
		// Replaces the base layout step with a layout name and a disabled layout.
		getDiagram().setLayoutName("baUtolAyout");
		getDiagram().setLayoutEnabled(false);
	}
}
