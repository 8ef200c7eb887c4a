/*
 * Builds a block model element and, unless suppressed, its diagram node, picking model type,
 * diagram type and stereotype from the JSON "kind". When BlockSetHandler supplies an existing
 * element, that element is reused instead of creating one. If noDiagramNode is also set, build
 * returns the element at once with no diagram element. The createNew flag switches creation from
 * the inherited createModelElement to project.createNamedElement.
 */
package app.diagram.json2;

import com.google.gson.JsonObject;

import app.creation.ElementResult;
import app.account.validation.ModelElement;
import app.diagram.DiagramElement2;

public class BlockHandler extends ElementHandler
{
	/**
	 * Model element handed in by BlockSetHandler for an overridden id; when non-null, build
	 * creates no new model element.
	 */
	ModelElement existing;

	public BlockHandler(ActivityDiagramWorkspace builder, JsonObject obj, String id)
	{
		super(builder, obj, id);
	}

	/**
	 * Maps kind to types and stereotype. For example, "interface" gives SysMLInterfaceBlock for
	 * both types with stereotype "interface", while a missing or unrecognized kind gives
	 * SysMLBlock and a null stereotype.
	 */
	public static TypeSpec resolveKind(JsonObject obj)
	{
		String kind = ElementHandler.getString(obj, "kind");
		
		String blockType = "SysMLBlock";
		String diagramType = "SysMLBlock";
		
		String stereotype = null;
		
		if ("domain".equals(kind))
		{
			stereotype = "domain";
		}
		else if ("system".equals(kind))
		{
			stereotype = "system";
		}
		else if ("external".equals(kind))
		{
			stereotype = "external";
		}
		else if ("interface".equals(kind))
		{
			blockType = "SysMLInterfaceBlock";
			diagramType = "SysMLInterfaceBlock";
			stereotype = "interface";
		}
		else if ("constraint".equals(kind))
		{
			blockType = "SysMLConstraintBlock";
			diagramType = "SysMLConstraintBlock";
			stereotype = "constraint";
		}
		else if ("activity".equals(kind))
		{
			blockType = "SysMLActivityBlock";
			diagramType = "SysMLActivityBlock";
			stereotype = "activity";
		}

		return new TypeSpec(blockType, diagramType, stereotype);
	}

	/**
	 * Both flags are written by BlockSetHandler.create straight after construction and copied from
	 * that factory's own settings.
	 */
	boolean noDiagramNode = false;
	boolean createNew = false;

	@Override
	protected ElementResult build()
	{
		// A reused element with no diagram node skips type resolution and stereotyping entirely,
		// and passes false as the name flag.
		if (this.existing != null && noDiagramNode)
		{
			return new ElementResult(id, this.existing, null, false);
		}
		
		TypeSpec spec = resolveKind(json);
		String blockType = spec.modelType;
		String diagramType = spec.diagramType;
		String stereotype = spec.stereotype;

		boolean willSetName = false;

		ModelElement block;
		if (this.existing != null)
		{
			block = this.existing;
		}
		else
		{
			if (createNew)
			{
				block = project.createNamedElement(
					blockType, getAttribute("name"));
			}
			else
			{
				block = super.createModelElement(
					blockType, getAttribute("name"));
			}
			// Only a freshly created element reports true here; a reused element keeps false.
			willSetName = true;
		}

		// Runs for reused elements as well; for the plain kinds and for unknown kinds the
		// stereotype passed is null.
		ElementHandler.applyStereotype(block, stereotype, project);

		DiagramElement2 blockElem;
		if (!noDiagramNode)
		{
			blockElem = (DiagramElement2)super.createDiagramElement(diagramType);
			blockElem.setModelElement(block);
			blockElem.setAutoSize(true);
		}
		else
			blockElem = null;
		
		return new ElementResult(id, block, blockElem, willSetName);
	}
}
