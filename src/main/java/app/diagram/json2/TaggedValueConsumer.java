/*
 * Adds or updates a tag definition on a stereotype for each JSON tagged-value entry. The
 * stereotype's definition container is created on first use, and an existing definition with the
 * same name is reused. Value type, default value and allowed values are each set only when given,
 * so a repeated entry updates the existing definition in part.
 */
package app.diagram.json2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Consumer;

import app.account.validation.Stereotype2;
import app.account.validation.TagDefinition;
import app.account.validation.TaggedValueContainer;

class TaggedValueConsumer implements Consumer<JsonElement>
{
	final Stereotype2 st;
	final StereotypeHandler owner;

	TaggedValueConsumer(StereotypeHandler owner, Stereotype2 st)
	{
		this.owner = owner;
		this.st = st;
	}

	public void addTaggedValue(JsonElement je)
	{
		JsonObject obj = je.getAsJsonObject();
		String name = ElementHandler.getString(obj, "name");
		String type = ElementHandler.getString(obj, "type");
		String defaultValue = ElementHandler.getString(obj, "defaultValue");
		
		String[] allowedValues = ElementHandler.getStringArray(obj, "allowedValues");

		// The container is created at most once per stereotype and reused by later entries.
		TaggedValueContainer container = st.getTagDefinitionContainer();
		if (container == null)
		{
			container = (TaggedValueContainer)owner.project.createElement(
				"TaggedValueDefinitionContainer");
			st.setTagDefinitionContainer(container);
		}

		TagDefinition taggedValue = (TagDefinition)container
			.getChildByName("TaggedValueDefinition", name);
		if (taggedValue == null)
		{
			taggedValue = (TagDefinition)container
				.createChild("TaggedValueDefinition", name);
		}

		// String|Boolean|Number|Date|Time
		if ("String".equals(type))
		{
			taggedValue.setValueType(0);
		}
		else if ("Boolean".equals(type))
		{
			taggedValue.setValueType(7);
		}
		else if ("Number".equals(type))
		{
			taggedValue.setValueType(6);
		}
		else if ("Date".equals(type))
		{
			taggedValue.setValueType(8);
		}
		else if ("Time".equals(type))
		{
			taggedValue.setValueType(9);
		}

		// A type outside the five listed leaves the value type as it was, and a null default is
		// skipped rather than cleared.
		if (defaultValue != null)
		{
			taggedValue.setDefaultValue(defaultValue);
		}

		// An empty allowed-values array leaves any existing list untouched.
		if (allowedValues.length > 0)
		{
			taggedValue.setAllowedValues(allowedValues);
		}
	}

	@Override
	public void accept(JsonElement t)
	{
		// Lets a JsonArray pass each entry here through forEach.
		addTaggedValue(t);
	}
}
