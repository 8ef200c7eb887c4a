/*
 * Imports a PERT chart without looking at element contents for typing. resolveType answers
 * PERTTask for any element, built by PertTaskFactory, and getType always answers PERTDependency,
 * built by LinkElementFactory.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import diagram.data.DataModel;
import diagram.importer.ElementBuilder;
import diagram.importer.LinkElementFactory;
import diagram.importer.PertTaskFactory;

/**
 *	A diagram populator for PERT charts.
 *
 */
public class PERTChart extends DiagramPopulator
{
	public PERTChart(DataModel model, JsonObject inDiagram, Component parent)
	{
		super(model, inDiagram, "PERTChart", parent);
	}

	@Override
	protected String resolveType(JsonObject element, DiagramContext diagram, ElementBuilder parent)
	{
		// The base resolveType is never consulted, so shape names have no effect on node type
		// here.
		return "PERTTask";
	}

	@Override
	protected String getType(JsonObject element, DiagramContext diagram)
	{
		return "PERTDependency";
	}
	
	@Override
	protected void populateDiagram(DiagramContext diagram)
	{
		Map factories = new HashMap<>();
	
		factories.put("PERTTask", new PertTaskFactory(diagram));
		factories.put("PERTDependency", new LinkElementFactory(diagram, "PERTDependency", "PERTDependency"));
		
		super.populate(diagram, factories);
	}
}
