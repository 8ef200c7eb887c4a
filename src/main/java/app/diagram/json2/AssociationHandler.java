/*
 * Builds an association model element and its diagram element from one JSON object, taking the
 * name and optional role names from its attributes. It then sets up the two ends so that the from
 * end carries the handler's aggregation and navigability 1, and the to end gets navigability 0.
 */
package app.diagram.json2;

import com.google.gson.JsonObject;

import app.creation.ElementResult;
import app.account.validation.ModelAssociation;
import app.account.validation.ModelClassifier;
import app.account.validation.ModelAggregationKind;
import app.diagram.ComponentBase;

public class AssociationHandler extends RelationshipHandler
{
	/**
	 * Aggregation written onto the from end of each association this handler builds; the to end's
	 * aggregation is not touched.
	 */
	private final ModelAggregationKind aggregation;

	public AssociationHandler(ActivityDiagramWorkspace builder, JsonObject obj,
		String id, ModelAggregationKind aggregation)
	{
		super(builder, obj, id);
		this.aggregation = aggregation;
	}

	@Override
	protected ElementResult build()
	{
		final String name = getAttribute("name");
		final String fromRole = getAttribute("fromRole");
		final String toRole = getAttribute("toRole");

		ModelAssociation rel = (ModelAssociation)super.createModelElement("Association", name);

		ModelClassifier from = rel.getFrom();
		ModelClassifier to = rel.getTo();

		ComponentBase elem = (ComponentBase)super.createDiagramElement("Association");
		elem.setModelElement(rel);

		from.setAggregation(aggregation);
		from.setNavigability(1);
		to.setNavigability(0);

		// Role names are applied only when the attribute is present, so a missing role leaves that
		// end's name as the created association set it.
		if (fromRole != null)
		{
			from.setName(fromRole);
		}
		if (toRole != null)
		{
			to.setName(toRole);
		}

		elem.setFixedLayout(true);
		
		return new ElementResult(id, rel, elem, true);
	}
}
