/*
 * Turns one JSON shape into an "Attribute" model element with its graphic. Name, visibility, type,
 * default and multiplicity come from the parsed "display" label, and the attribute kind comes from
 * the line style. createResult keeps the parsed type name. postBuild then resolves that name
 * through the context. If nothing matches and an owner name is set, postBuild builds a new element
 * for the type under that owner and registers it.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;
import app.account.validation.AttributeElement;
import app.diagram.parse.AttributeInfo;
import app.diagram.parse.ClassTextParser;
import app.diagram.parse.JsonHelper;
import app.diagram.parse.LabelParser;
import app.diagram.DiagramElement2;

public class AttributeTranslator extends ElementBuilder {
	private final String attributeType;
	private final String ownerName;
	private String displayName;
	
	public AttributeTranslator(DiagramContext context,
			JsonObject json, String uid, String attributeType, String ownerName) {
		super(context, json, uid);
		this.attributeType = attributeType;
		this.ownerName = ownerName;
	}
	@Override protected BuildResult createResult() {
		AttributeInfo attribute = ClassTextParser.parseAttribute(LabelParser.parseText(this.json, "display").resolve(true).text);
		BuildResult br = super.buildResult("Attribute", attribute.name, this.attributeType);
		AttributeElement atElem = (AttributeElement)br.element;
		DiagramElement2 diagramElement = (DiagramElement2) br.shape;
		String style = JsonHelper.getStringAt(this.json, new String[] {"colors", "lineStyle"}, "");
		if(LabelParser.isDashedLine(style)) {
			atElem.setKind(1);
		}
		else {
			atElem.setKind(2);
		}
		if(attribute.visibility != null) {
			atElem.setVisibility(attribute.visibility);
		}
		if(attribute.type != null) {
			atElem.setTypeName(attribute.type);
			// Kept so that postBuild can look the type up by name. If it stays null, postBuild
			// skips type resolution entirely.
			this.displayName = attribute.type;
		}
		if(attribute.defaultValue != null) {
			atElem.setDefaultValue(attribute.defaultValue);
		}
		if(attribute.multiplicity != null) {
			atElem.setMultiplicity(attribute.multiplicity);
		}
		diagramElement.setSeparatorHidden(true);
		return br;
	}
	@Override public void postBuild() {
		super.postBuild();
		if(this.displayName != null) {
			AttributeElement atElem = (AttributeElement)this.getModelElement();
			// An existing context entry with the type's name takes priority. A new type element is
			// built and added to the context only when no entry exists and an owner name was
			// given. Without an owner name the attribute keeps only its type name text.
			BuildResult br = this.context.findEntry(this.displayName);
			if(br != null) {
				atElem.setType(br.element);
				return;
			}
			if(this.ownerName != null) {
				br = ElementBuilder.buildResultFor(this.displayName, context.elementMap, null, this.modelFactory, this.ownerName, this.displayName, null, this.graphicFactory, null);
				this.context.addEntry(br);
				atElem.setType(br.element);
			}
		}
		return;
	}
}
