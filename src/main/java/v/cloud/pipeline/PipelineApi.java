/*
 * Fetches the user's Pipeline items over HTTP. listItems builds the query URL, sends the token as
 * a Bearer header and turns each element of the JSON array reply into a PipelineItem. read drains
 * a response stream into UTF-8 text, for both the reply body and the error message.
 */
package v.cloud.pipeline;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import v.pipeline.PipelineItem;

/**
 * The Pipeline's functions: the list of the user's items.
 */
public final class PipelineApi {

	private PipelineApi() {
	}

	/**
	 * The user's items of the given types: GET {functionsUrl}pipeline_items?types=a,b[&limit=n]
	 * with the token as Bearer; a null limit lists them all.
	 */
	public static List<PipelineItem> listItems(final String functionsUrl, final String token,
			final Integer limit, final List<String> types) throws IOException {
		// The types are joined with commas and URL-encoded as one value, so each comma travels as
		// %2C; functionsUrl is appended to directly, so it must carry its own trailing separator.
		final StringBuilder url = new StringBuilder(functionsUrl).append("pipeline_items?types=")
				.append(URLEncoder.encode(String.join(",", types), StandardCharsets.UTF_8));
		if (limit != null) {
			url.append("&limit=").append(limit);
		}
		final HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
		connection.setRequestProperty("authorization", "Bearer " + token);
		// getResponseCode sends the request; any code but 200, even another 2xx, is treated as a
		// failure.
		final int code = connection.getResponseCode();
		if (code != 200) {
			throw new IOException("Failed, api: " + functionsUrl + "pipeline_items\nResponse code: " + code + "\n"
					+ read(connection.getErrorStream()));
		}
		final List<PipelineItem> items = new ArrayList<>();
		// The reply must be a JSON array of objects; any other shape makes Gson throw.
		for (final JsonElement item : JsonParser.parseString(read(connection.getInputStream())).getAsJsonArray()) {
			items.add(new PipelineItem(item.getAsJsonObject()));
		}
		return items;
	}

	private static String read(final InputStream in) throws IOException {
		// getErrorStream can return null when there is no error body; this turns that into an
		// empty message.
		if (in == null) {
			return "";
		}
		try (InputStream stream = in) {
			final ByteArrayOutputStream out = new ByteArrayOutputStream();
			stream.transferTo(out);
			return out.toString(StandardCharsets.UTF_8);
		}
	}
}
