/*
 * Builds an attribute model element and its diagram element for one property, with aggregation
 * code, diagram type and stereotype taken from its PropertyKind. For a bound reference it also
 * creates and immediately builds a connector to the property named by "bindingPropertyIdref".
 * After the inherited linking, connect types the attribute with the element named by the first
 * present of three id attributes.
 */
package app.diagram.json2;

import com.google.gson.JsonObject;

import app.creation.ElementResult;
import app.account.validation.AttributeElement;
import app.account.validation.ModelElement;
import app.account.validation.ModelAggregationKind;
import app.diagram.DiagramElement2;

public class PropertyHandler extends ElementHandler
{
	private final PropertyKind kind;

	public PropertyHandler(ActivityDiagramWorkspace builder, JsonObject obj,
		String id, PropertyKind kind)
	{
		super(builder, obj, id);
		this.kind = kind;
	}

	@Override
	protected ElementResult build()
	{
		String attrType = "Attribute";
		String diagramType = kind.diagramType;
		String stereotype = kind.stereotype;
		
		AttributeElement property = 
			(AttributeElement)super.createModelElement(attrType, getAttribute("name"));

		// COMPOSITE maps to 2, SHARED to 1 and anything else to 0; for example part gives 2 and
		// reference gives 1.
		int aggregationCode;
		if (ModelAggregationKind.COMPOSITE == kind.aggregationKind)
			aggregationCode = 2;
		else if (ModelAggregationKind.SHARED == kind.aggregationKind)
			aggregationCode = 1;
		else
			aggregationCode = 0;
		property.setAggregationCode(aggregationCode);

		ElementHandler.applyStereotype(property, stereotype, project);
		
		DiagramElement2 attribElement = (DiagramElement2)super.createDiagramElement(diagramType);
		attribElement.setModelElement(property);
		attribElement.setAutoSize(true);
		
		if (kind == PropertyKind.boundReference)
		{
			String target = getAttribute("bindingPropertyIdref");
			// The binding is made only if the target id already has a handler when this property
			// is built; otherwise it is skipped without any message.
			if (target != null && workspace.getHandler(target) != null)
			{
				JsonObject def = new JsonObject();
				def.addProperty("from", id);
				def.addProperty("to", target);

				// The connector id is "brBinding_" followed by the id connectorId derives from the
				// from/to pair built just above.
				ElementHandler handler = 
					new ConnectorHandler(workspace, def, "brBinding_" + 
						ConnectorHandler.connectorId(def), 
							"Connector", "StructuredConnector", null);

				workspace.addHandler(handler);
				// The connector handler is registered, initialized and finished inside this build,
				// the same sequence ElementRegistry uses for its named elements.
				handler.initialize();
				handler.finish();
			}
		}
		
		return new ElementResult(id, property, attribElement, true);
	}

	@Override
	public void connect()
	{
		super.connect();

		String target = getAttribute("blockIdref");

		// The first non-null of blockIdref, valueTypeIdref and elementIdref wins; the later ones
		// are not read once one is found.
		if (target == null)
		{
			target = getAttribute("valueTypeIdref");
		}
		if (target == null)
		{
			target = getAttribute("elementIdref");
		}

		if (target != null)
		{
			ModelElement block =
				workspace.findElement(target);
			// An id that resolves to no element leaves the attribute's type unset.
			if (block != null)
			{
				((AttributeElement)this.getModelElement())
					.setType(block);
			}
		}
	}
}
