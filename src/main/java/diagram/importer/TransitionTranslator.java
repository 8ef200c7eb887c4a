package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;
import app.model.ActivityElement;
import app.model.CompositeValueSpecification;
import app.account.validation.ConstraintElement;
import app.model.TransitionElement;
import app.diagram.parse.ClassTextParser;
import app.diagram.parse.LabelParser;
import app.diagram.parse.RelationInfo;

public class TransitionTranslator extends LinkElement {
	public TransitionTranslator(DiagramContext context, JsonObject json) {
		super(context, json, false, "Transition2", "Transition2", null);
	}
	@Override protected BuildResult createResult() {
		// In the parsed label, the multiplicity part names the transition, the target part becomes
		// the guard body and the source part names the effect activity.
		RelationInfo relationInfo = ClassTextParser.parseRelation(LabelParser.parseLabel(this.json).label.resolve(true).text);
		
		BuildResult br = super.buildResult(this.elementType, relationInfo.multiplicity, this.stereotype);
		TransitionElement relation = (TransitionElement)br.element;
		if(relationInfo.target != null) {
			// The guard text is wrapped in a composite value specification inside a constraint,
			// and the constraint becomes the transition's guard.
			ConstraintElement cstr = (ConstraintElement)this.modelFactory.create("ConstraintElement");
			CompositeValueSpecification cstrv = (CompositeValueSpecification)this.modelFactory.create("CompositeValueSpecification");
			cstrv.setBody(relationInfo.target);
			cstr.setSpecification(cstrv);
			relation.setGuard(cstr);
		}
		if(relationInfo.source != null) {
			BuildResult br2 = this.buildResult("Activity", relationInfo.source, null);
			relation.setEffect((ActivityElement)br2.element);
		}
		LinkElement.applyStereotype(relation, this.propertyName, this.modelFactory);
		return br;
	}
}
