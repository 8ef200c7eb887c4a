/*
 * Handles one display field of a stereotype. A field written as an extends clause sets the base
 * class and stops there. Any other field is parsed as an attribute and added as a tagged value
 * definition carrying its name, a type code when the type name is known, and its multiplicity.
 */
package diagram.importer;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import app.account.validation.Stereotype2;
import app.account.validation.TagDefinition;
import app.account.validation.TaggedValueContainer;
import app.diagram.parse.AttributeInfo;
import app.diagram.parse.ClassTextParser;
import app.diagram.parse.JsonHelper;

class StereotypeTagConsumer implements Consumer
{
	StereotypeTagConsumer(StereotypeElement owner, Stereotype2 stereotype)
	{
		this.owner = owner;
		this.stereotype = stereotype;
	}

	final Stereotype2 stereotype;
	final StereotypeElement owner;

	public void consume(JsonElement arg)
	{
		JsonElement fieldJson = arg;

		// extract display text - should be field name
		String displayText = JsonHelper.getString(fieldJson.getAsJsonObject(), "display");
		if (displayText != null && (displayText.startsWith("\u00abextends ") || displayText.startsWith("<<extends ")))
		{
			// take the name between the keyword and the closing marker
			int posSpace = displayText.indexOf(" ");
			String name = null;
			if (displayText.endsWith("\u00bb"))
				name = displayText.substring(posSpace + " ".length(), displayText.length() - "\u00bb".length());
			else if (displayText.endsWith(">>"))
				name = displayText.substring(posSpace + " ".length(), displayText.length() - ">>".length());

			// Text without a closing marker gives no name and leaves the base class alone; the
			// method still returns without adding a tag.
			if (name != null)
				this.stereotype.setBaseClass(name);
			return;
		}
		AttributeInfo fieldInfo = ClassTextParser.parseAttribute(displayText);
		TaggedValueContainer container = StereotypeElement.getOrCreateTaggedValues(this.stereotype, this.owner.modelFactory);
		TagDefinition field = (TagDefinition)container.createChild("TaggedValueDefinition", fieldInfo.name);

		if (fieldInfo.type != null)
		{
			// Type names outside this table, including case variants such as "string", leave the
			// tag's type unset.
			Map<String, Integer> types = new HashMap<String, Integer>();
			types.put("String", 0);
			types.put("Float", 6);
			types.put("Integer", 5);
			types.put("Boolean", 7);
			types.put("Date", 8);
			types.put("Time", 9);
			types.put("Currency", 10);

			// translate the type
			Integer type = types.get(fieldInfo.type);
			if (type != null)
				field.setType(type);
		}
		if (fieldInfo.multiplicity != null)
			field.setMultiplicity(fieldInfo.multiplicity);
	}

	@Override
	public void accept(Object arg)
	{
		// Entry point for the raw Consumer; an argument that is not a JsonElement throws
		// ClassCastException.
		this.consume((JsonElement)arg);
	}
}
