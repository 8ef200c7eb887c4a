/*
 * Wraps one JSON object from the Pipeline list and reads its fields on each call. Text fields give
 * null when absent or JSON null. The data field is wrapped as ItemData only when it is an object.
 */
package v.pipeline;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * An item in the user's Pipeline, as the Pipeline lists it: its id, title, times
 * (ISO "yyyy-MM-dd'T'HH:mm:ss...") and data.
 */
public class PipelineItem {
	private final JsonObject json;

	public PipelineItem(final JsonObject json) {
		this.json = json;
	}

	public String getId() {
		return text("id");
	}

	public String getTitle() {
		return text("title");
	}

	public String getCreatedTime() {
		return text("created_at");
	}

	public String getModifiedTime() {
		return text("updated_at");
	}

	/**
	 * The item's data, or null when it has none.
	 */
	public ItemData getData() {
		final JsonElement data = json.get("data");
		// A data value that is a string, number or array counts as none.
		return data != null && data.isJsonObject() ? new ItemData(data.getAsJsonObject()) : null;
	}

	private String text(final String key) {
		final JsonElement value = json.get(key);
		return value == null || value.isJsonNull() ? null : value.getAsString();
	}
}
