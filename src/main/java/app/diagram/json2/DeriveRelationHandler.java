/*
 * Builds a requirement-style relationship whose model type, diagram type and stereotype are chosen
 * by the JSON "type" attribute; a missing or unknown type falls back to derive. The "containment"
 * type creates only a diagram element. It also marks the handler nested, so
 * RelationshipHandler.connect can make the target's model element a child of the source's.
 */
package app.diagram.json2;

import com.google.gson.JsonObject;

import app.creation.ElementResult;
import app.model.ConstrainedRelationship;
import app.diagram.ComponentBase;

public class DeriveRelationHandler extends RelationshipHandler
{
	public DeriveRelationHandler(ActivityDiagramWorkspace builder, 
		JsonObject obj, String id)
	{
		super(builder, obj, id);
	}

	@Override
	protected ElementResult build()
	{
		String deriveType = getAttribute("type");
		String relType = "RequirementDerive";
		String elemType = "RequirementDerive";
		String stereotype = "derive";
		if ("satisfy".equals(deriveType))
		{
			relType = "Satisfy";
			elemType = "Satisfy";
			stereotype = "satisfy";
		}
		else if ("verify".equals(deriveType))
		{
			relType = "Verify";
			elemType = "Verify";
			stereotype = "verify";
		}
		else if ("refine".equals(deriveType))
		{
			relType = "RQRefine";
			elemType = "RQRefine";
			stereotype = "refine";
		}
		else if ("trace".equals(deriveType))
		{
			relType = "RQTrace";
			elemType = "RQTrace";
			stereotype = "trace";
		}
		else if ("copy".equals(deriveType))
		{
			relType = "SysMLCopy";
			elemType = "SysMLCopy";
			stereotype = "copy";
		}
		else if ("containment".equals(deriveType))
		{
			// Containment has no model relationship: rel stays null, so no model element is linked
			// and no stereotype is applied.
			relType = null;
			elemType = "Containment";
			stereotype = null;
			super.markNested();
		}

		ConstrainedRelationship rel = relType == null ? null : 
			(ConstrainedRelationship)super.createModelElement(relType, null);

		ComponentBase relElem = (ComponentBase)super.createDiagramElement(elemType);

		if (rel != null)
		{
			relElem.setModelElement(rel);
		}
		
		if (rel != null && stereotype != null)
		{
			RelationshipHandler.applyStereotype(
				rel, stereotype, project);
		}
			
		relElem.setFixedLayout(true);

		// rel is null here for containment, so the result carries only the diagram element.
		return new ElementResult(id, rel, relElem, true);
	}
}
