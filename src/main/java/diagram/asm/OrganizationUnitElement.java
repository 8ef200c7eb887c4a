/*
 * A simple element for organization units whose display text has its lines joined with
 * joinLines(false) before use; it keeps a reference to the factory that made it.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import diagram.importer.SimpleElement;
import app.diagram.parse.TextBlock;

class OrganizationUnitElement extends SimpleElement
{
	final OrganizationUnitNodeFactory		factory;

	OrganizationUnitElement(OrganizationUnitNodeFactory factory, DiagramContext context, JsonObject entry, 
		String initialStereotype, String toolName, String propertyPrefix)
	{
		super(context, entry, initialStereotype, toolName, propertyPrefix);
		this.factory = factory;
	}

	@Override
	protected TextBlock buildDisplay()
	{
		return super.buildDisplay().joinLines(false);
	}
}
