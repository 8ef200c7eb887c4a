/*
 * Builds one class and fills it in from its PlantUML body. The base builder makes the class
 * element; this builder then sets the abstract flag and adds one Attribute child for each field
 * line and one Operation child for each method line, each parsed by ClassTextParser.
 * ClassNodeFactory decides the stereotype and the abstract flag before construction.
 */
package diagram.asm;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.account.validation.AttributeElement;
import app.account.validation.ClassModel;
import app.account.validation.ModelOperation;
import app.diagram.parse.AttributeInfo;
import app.diagram.parse.ClassTextParser;
import app.diagram.parse.JsonHelper;
import app.diagram.parse.MethodInfo;
import app.model.ParameterModel;
import diagram.importer.SimpleElement;

/**
 * A class with the attributes and operations of its body: "bodier.fieldsToDisplay" and
 * "bodier.methodsToDisplay" entries such as "-count : int[0..1] = 5" and "+add(n : int) : void".
 */
class ClassNode extends SimpleElement {
	final ClassNodeFactory owner;
	/**
	 * Taken from the element's leafType by the factory; it is true only for ABSTRACT_CLASS.
	 */
	private final boolean isAbstract;
	ClassNode(ClassNodeFactory owner, DiagramContext context, JsonObject json, String stereotype, boolean isAbstract) {
		super(context, json, "Class", "Class", stereotype);
		this.owner = owner;
		this.isAbstract = isAbstract;
	}
	@Override protected BuildResult createResult() {
		BuildResult result = super.createResult();
		// The base creates the element with the "Class" type, and this cast depends on that.
		ClassModel type = (ClassModel)result.modelElement;
		type.setAbstract(this.isAbstract);
		JsonObject bodier = JsonHelper.getObject(this.json, "bodier");
		// Without a bodier the class keeps only its name, stereotype and abstract flag, with no
		// members.
		if (bodier == null)
			return result;
		// Members follow the order of the JSON arrays, attributes first. Each display string is
		// parsed on its own, so one line never affects another.
		for (JsonElement field : JsonHelper.getArray(bodier, "fieldsToDisplay")) {
			AttributeInfo info = ClassTextParser.parseAttribute(JsonHelper.getString(field.getAsJsonObject(), "display"));
			AttributeElement attribute = (AttributeElement)type.createChild("Attribute", info.name);
			attribute.setVisibility(info.visibility);
			attribute.setTypeName(info.type);
			attribute.setMultiplicity(info.multiplicity);
			attribute.setDefaultValue(info.defaultValue);
		}
		for (JsonElement method : JsonHelper.getArray(bodier, "methodsToDisplay")) {
			MethodInfo info = ClassTextParser.parseMethod(JsonHelper.getString(method.getAsJsonObject(), "display"));
			// The parsed visibility is stored as the operation's kind.
			ModelOperation operation = (ModelOperation)type.createChild("Operation", info.name);
			operation.setKind(info.visibility);
			operation.setReturnType(info.returnType);
			// The parser may give null parameters; each parameter that is present becomes a
			// Parameter child carrying only its name and type.
			if (info.parameters != null) {
				for (AttributeInfo parameter : info.parameters)
					((ParameterModel)operation.createChild("Parameter", parameter.name)).setType(parameter.type);
			}
		}
		return result;
	}
}
