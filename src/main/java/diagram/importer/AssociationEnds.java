/*
 * Builds an association link and sets its end properties from the two decoration types under
 * linkType in the JSON. A missing linkType leaves the ends as the superclass made them.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import app.account.validation.ModelAggregationKind;
import app.account.validation.ModelAssociation;
import app.diagram.parse.JsonHelper;
import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;

public class AssociationEnds extends LinkElement {

	public AssociationEnds(DiagramContext context, JsonObject json) {
		super(context, json, "Association", "Association", null);
	}
	
	@Override
	protected BuildResult createResult() {
		BuildResult res = super.createResult();
		
		ModelAssociation lnkm = (ModelAssociation)res.modelElement;
		
		JsonObject linktype = JsonHelper.getObject(json, "linkType");
		
		if (linktype != null) {
			// A missing decoration path reads as NONE.
			String decor1 = JsonHelper.getStringAt(linktype, new String[] {"decor1", "type"}, "NONE");
			String decor2 = JsonHelper.getStringAt(linktype, new String[] {"decor2", "type"}, "NONE");
			
			// An arrow on only one side sets the navigability of both ends
			if ("ARROW".equals(decor1) && "NONE".equals(decor2)) {
				// Arrows on both ends or on neither leave navigability unchanged.
				lnkm.getTo().setNavigability(0);
				lnkm.getFrom().setNavigability(1);
			} else if ("ARROW".equals(decor2) && "NONE".equals(decor1)) {
				lnkm.getFrom().setNavigability(0);
				lnkm.getTo().setNavigability(1);
			}

			
			if ("AGREGATION".equals(decor2) || "COMPOSITION".equals(decor2)) {
				// An aggregation decoration on the second end marks the first end as the owner
				lnkm.getFrom().setAggregation("COMPOSITION".equals(decor2) ? ModelAggregationKind.COMPOSITE : ModelAggregationKind.AGGREGATION);
			} else if ("AGREGATION".equals(decor1) || "COMPOSITION".equals(decor1)) {
				lnkm.getTo().setAggregation("COMPOSITION".equals(decor1) ? ModelAggregationKind.COMPOSITE : ModelAggregationKind.AGGREGATION);
			}
		}
		
		return res;
	}
}
