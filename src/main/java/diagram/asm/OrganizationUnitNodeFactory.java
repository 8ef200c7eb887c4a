/*
 * Builds each OCUnit entry as an OrganizationUnitElement with stereotype and tool name OCUnit and
 * no property prefix, and turns display wrapping off through wrapDisplay(false).
 */
package diagram.asm;

import com.google.gson.JsonObject;

import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;

class OrganizationUnitNodeFactory extends ElementConsumer
{
	final OrganizationChart					chart;

	OrganizationUnitNodeFactory(OrganizationChart chart, DiagramContext parent)
	{
		super(parent);
		
		this.chart = chart;
	}

	@Override
	public ElementBuilder createBuilder(DiagramContext context, JsonObject entry)
	{
		ElementBuilder result = new OrganizationUnitElement(this, context, entry, "OCUnit", "OCUnit", null)
			.wrapDisplay(false);
	
		return result;
	}
}
