/*
 * Requests a generated diagram from a remote assistant and supplies the task that imports such
 * replies. fetchDiagram posts the settings' context as JSON and returns the raw response body.
 * createTask hands its content to a BpmnFileImporter, which reads a bpmn string field from it.
 */
package app.diagram.json;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.http.ParseException;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

import diagram.data.DataModel;
import app.generation.ActivityDiagramSettings;
import app.generation.DiagramDescriptor;
import app.log.ErrorLog;

public class DiagramPromptClient extends DiagramKind {

    public static String fetchDiagram(ActivityDiagramSettings settings) throws IOException {

        JsonObject object = new JsonObject();
        String context = settings.getContext();
        // The pool/lane choice is appended as an instruction line; for example, the context Order
        // handling with pool/lane off is sent as Order handling, a line break, then Must NOT
        // include pool/lane.
        if (settings.includesPoolLane()) {
            context += "\nMust include pool/lane.";
        } else {
            context += "\nMust NOT include pool/lane.";
        }
        object.addProperty("context", context);


        CloseableHttpClient client = HttpClients.createDefault();
        try {
            // The setting bpmn.assistant.url points the request at another server.
            HttpPost post = new HttpPost(System.getProperty("bpmn.assistant.url",
                    "https://api.example/backend/bpmn-assistant/generate"));
            String json = object.toString();
            // The full request body is written to the error log before it is sent.
            ErrorLog.log("[DiagramPromptResponseFetcher] request: " + json);
            post.setEntity(new StringEntity(json, ContentType.APPLICATION_JSON));

            CloseableHttpResponse response = client.execute(post);
            try {
                int statusCode = response.getStatusLine().getStatusCode();
                String body;
                try {
                    // The body is read before the status check so that it can become the exception
                    // message on failure.
                    body = EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
                    ErrorLog.log("___ response - body: " + body);
                } catch (ParseException e) {
                    throw new IOException("Failed to parse HTTP response", e);
                }
                // Any status other than 200, including other 2xx codes, raises an IOException
                // carrying the body text.
                if (statusCode!= 200) {
                    ErrorLog.log("failure status code: " + statusCode);
                    throw new IOException(body);
                }
                return body;
            } finally {
                // Response and client are closed in nested finally blocks, both on success and
                // when an exception is thrown.
                response.close();
            }
        } finally {
            client.close();
        }
    }

    @Override
    public DiagramTask createTask(DataModel dataModel, String content, DiagramDescriptor descriptor) {
        return new BpmnFileImporter(dataModel, content, descriptor);
    }
}
