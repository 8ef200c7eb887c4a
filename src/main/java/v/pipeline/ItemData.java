/*
 * Reads fields of an item's JSON data object by key, as text, with a fallback for a missing key or
 * a JSON null.
 */
package v.pipeline;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The data of a Pipeline item: the values the app that sent it gave (such as "vpDiagramType",
 * "title", "name") and the item's thumbnail.
 */
public class ItemData {
	private final JsonObject json;

	public ItemData(final JsonObject json) {
		this.json = json;
	}

	/**
	 * The value under the key as text, or the fallback when there is none.
	 */
	public String getString(final String key, final String fallback) {
		final JsonElement value = json.get(key);
		// Numbers and booleans come back as their text; an object value makes getAsString throw.
		return value == null || value.isJsonNull() ? fallback : value.getAsString();
	}

	public String getName() {
		return getString("name", null);
	}

	/**
	 * The thumbnail as a data URL ("data:image/png;base64,..."), or null when the item has none.
	 */
	public String getImageData() {
		return getString("image", null);
	}
}
