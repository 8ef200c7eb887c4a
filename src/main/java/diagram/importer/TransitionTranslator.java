/*
 * Builds a "Transition2" link from its parsed label. The label names the transition and can add a
 * guard constraint and an effect activity when those parts are present.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;
import app.model.ActivityElement;
import app.account.validation.ConstraintElement;
import app.account.validation.TextBlockFactory;
import app.model.TransitionElement;
import app.diagram.parse.ClassTextParser;
import app.diagram.parse.LabelParser;
import app.diagram.parse.RelationInfo;

public class TransitionTranslator extends LinkElement {
	public TransitionTranslator(DiagramContext context, JsonObject json) {
		super(context, json, false, "Transition2", "Transition2", null);
	}
	@Override protected BuildResult createResult() {
		// In the parsed label "trigger [guard] / effect", the source part names the transition, the
		// multiplicity part becomes the guard body and the target part names the effect activity.
		RelationInfo relationInfo = ClassTextParser.parseRelation(LabelParser.parseLabel(this.json).label.resolve(true).text);
		
		BuildResult br = super.buildResult(this.elementType, relationInfo.source, this.stereotype);
		TransitionElement relation = (TransitionElement)br.element;
		// The guard text becomes the body of a CompositeValueSpecification wrapped in a
		// ConstraintElement. Without a guard part, the transition gets no guard.
		if(relationInfo.multiplicity != null) {
			ConstraintElement cstr = (ConstraintElement)this.modelFactory.create("ConstraintElement");
			TextBlockFactory cstrv = (TextBlockFactory)this.modelFactory.create("CompositeValueSpecification");
			cstrv.setBody(relationInfo.multiplicity);
			cstr.setSpecification(cstrv);
			relation.setGuard(cstr);
		}
		// The effect is a new Activity built by this builder and named by the target part. Without
		// that part, no effect is set.
		if(relationInfo.target != null) {
			BuildResult br2 = this.buildResult("Activity", relationInfo.target, null);
			relation.setEffect((ActivityElement)br2.element);
		}
		LinkElement.applyStereotype(relation, this.propertyName, this.modelFactory);
		return br;
	}
}
