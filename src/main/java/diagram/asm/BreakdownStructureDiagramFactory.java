/*
 * Keeps no fields and makes a new importer per call; the kind "BreakdownStructure" is fixed inside
 * BreakdownStructureDiagram, which passes it on to BaseDiagram.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;

import diagram.data.DataModel;

/**
 * The factory for the kind <code>BreakdownStructure</code>.
 */
public class BreakdownStructureDiagramFactory implements DiagramFactory2
{

	/**
	 * Each call returns a new populator for the given diagram data.
	 */
	@Override
	public BaseDiagram createDiagram(DataModel model, JsonObject inDiagram, Component parent)
	{
		return new BreakdownStructureDiagram(model, inDiagram, parent);
	}

}
