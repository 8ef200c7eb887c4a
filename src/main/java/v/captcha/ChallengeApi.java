/*
 * Talks to the challenge backend over HTTP. fetchChallenge GETs a challenge for a type id and maps
 * its JSON data into a Challenge; checkChallenge POSTs an answer and reports whether the server
 * accepted it. Both share one HTTP client and the normalised base URL, and both read the whole
 * body. They turn HTTP status 400 and above into an IOException carrying the body, and close the
 * response in every case. close shuts the client, so it belongs after the last call.
 */
package v.captcha;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

import app.log.ErrorLog;

class ChallengeApi {
    private final String baseUrl;
    private final CloseableHttpClient httpClient;

    ChallengeApi(String baseUrl) {
        // Drops one trailing slash so that joining with paths starting with a slash gives no
        // double slash. For example, a base ending in "/captcha/" ends in "/captcha"; only one
        // slash is removed.
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        this.httpClient = HttpClients.createDefault();
    }

    Challenge fetchChallenge(String typeId) throws IOException {
        // The type id is URL-encoded as the id query parameter.
        String url = baseUrl + "/api/v1/public/get-data?id=" + URLEncoder.encode(typeId, "UTF-8");

    ErrorLog.log(url);


        HttpGet req = new HttpGet(url);
        req.setHeader("Content-Type", "application/json");
        try {
            CloseableHttpResponse resp = httpClient.execute(req);
            try {
                int statusCode = resp.getStatusLine().getStatusCode();
                // The body is read before the status check so the error message can include it.
                String body = EntityUtils.toString(resp.getEntity(), StandardCharsets.UTF_8);
                if (statusCode >= 400) {
                    throw new IOException("get-data failed (" + statusCode + "): " + body);
                }
                JsonObject json = new JsonParser().parse(body).getAsJsonObject();
                // A missing code counts as 0, which fails the check below like any value other
                // than 200.
                int code = json.has("code") ? json.get("code").getAsInt() : 0;
                if (code != 200) {
                    throw new IOException("get-data returned code=" + code + ": " + body);
                }
                JsonObject data = json.getAsJsonObject("data");
                // Absent or JSON-null fields fall back to defaults: empty strings for the images
                // and key, 300 by 220 for the main image, and 0 for offsets and thumb size.
                return new Challenge(
                        getString(data, "master_image_base64", ""),
                        getString(data, "thumb_image_base64", ""),
                        getString(data, "captcha_key", ""),
                        getInt(data, "master_width", 300),
                        getInt(data, "master_height", 220),
                        getInt(data, "display_x", 0),
                        getInt(data, "display_y", 0),
                        getInt(data, "thumb_width", 0),
                        getInt(data, "thumb_height", 0));
            } finally {
                // Closing in finally releases the response even when the status or code check
                // throws.
                resp.close();
            }
        } catch (UnsupportedEncodingException e) {
            throw new IOException(e);
        }
    }

    boolean checkChallenge(String id, String captchaKey, String value) throws IOException {
        HttpPost req = new HttpPost(baseUrl + "/api/v1/public/check-data");
        try {
            JsonObject reqBody = new JsonObject();
            // The request body is a JSON object with id, captchaKey and value, the last holding
            // the answer text.
            reqBody.addProperty("id", id);
            reqBody.addProperty("captchaKey", captchaKey);
            reqBody.addProperty("value", value);
            req.setEntity(new StringEntity(reqBody.toString()));
            req.setHeader("Content-Type", "application/json");
            CloseableHttpResponse resp = httpClient.execute(req);
            try {
                int statusCode = resp.getStatusLine().getStatusCode();
                String body = EntityUtils.toString(resp.getEntity(), StandardCharsets.UTF_8);
                if (statusCode >= 400) {
                    throw new IOException("check-data failed (" + statusCode + "): " + body);
                }
                JsonObject json = new JsonParser().parse(body).getAsJsonObject();
                // Only a top-level data string equal to "ok" counts as passed; any other value, a
                // missing field or JSON null gives false. Unlike fetchChallenge, no code field is
                // read here.
                return "ok".equals(getString(json, "data", ""));
            } finally {
                resp.close();
            }
        } catch (UnsupportedEncodingException e) {
            throw new IOException(e);
        }
    }

    private static String getString(JsonObject obj, String key, String def) {
        // Returns def when the key is absent or holds JSON null, else the value as a string.
        return obj.has(key) && !obj.get(key).isJsonNull() ? obj.get(key).getAsString() : def;
    }

    private static int getInt(JsonObject obj, String key, int def) {
        return obj.has(key) && !obj.get(key).isJsonNull() ? obj.get(key).getAsInt() : def;
    }

    /**
     * Swallows failures while closing, so closeDialog never sees an exception from here.
     */
    void close() {
        try {
            httpClient.close();
        } catch (IOException ignored) {
        }
    }
}
