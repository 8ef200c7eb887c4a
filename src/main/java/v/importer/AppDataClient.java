/*
 * Fetches pipeline data for the signed-in account over HTTP. Both loaders read the functions base
 * URL and the bearer token from the session's account. One lists pipeline items limited to known
 * diagram type keys; the other GETs one item's app data and parses it as JSON. A non-200 reply
 * becomes a RuntimeException built by buildError from the error body.
 */
package v.importer;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.online.Session;
import v.account.UserAccount;
import v.cloud.pipeline.PipelineApi;
import v.pipeline.PipelineItem;
import app.diagram.DiagramType;
import app.log.ErrorLog;

public class AppDataClient
{
  private static final String FUNCTIONS_URL_KEY = "VITE_SUPABASE_FUNCTIONS_URL";

  /**
   * Reads the whole error body as UTF-8, joining lines with no separator. It returns the exception
   * rather than throwing it, so callers write `throw buildError(...)`.
   */
  public static RuntimeException buildError(String url, int code, InputStream errorStream) throws IOException
  {
    StringBuffer returnedError = new StringBuffer();
    BufferedReader br = new BufferedReader(new InputStreamReader(errorStream, "UTF-8"));
    String text;
    while((text = br.readLine()) != null)
    {
      returnedError.append(text);
    }
    StringBuffer errorText = new StringBuffer();
    errorText.append("Failed, api: " + url);
    // A body over 200 characters is written in full to the error log, and the message gets only
    // the response code. A shorter body goes into the message and the code is left out. For
    // example, a 150-character body yields "Failed, api: <url>\nError:\n<body>".
    if (returnedError.length() > 200)
    {
      ErrorLog.logError("Failed, api: " + url + "\nError:\n" + returnedError.toString());
      errorText.append("\nResponse code: ").append(code);
    }
    else
    {
      errorText.append("\nError:\n").append(returnedError.toString());
    }
    return new RuntimeException(errorText.toString());
  }

  public static PipelineItem[] loadDiagramItems() throws IOException
  {
    final UserAccount account = Session.getInstance().getAccount();
    final Map<String, String> variables = account.getVariables(Arrays.asList(FUNCTIONS_URL_KEY));
    final String functionsUrl = variables.get(FUNCTIONS_URL_KEY);
    final String token = account.getToken();

    List<PipelineItem> list;
    final Integer limit = null;
    // The filter list is the key of every DiagramType (from toKey(false)) plus the extra
    // "plantuml-bpmn" key.
    List<String> supportedDiagramTypes = new ArrayList<>();
    for (DiagramType diagramType : DiagramType.values())
    {
      supportedDiagramTypes.add(diagramType.toKey(false));
    }
    supportedDiagramTypes.add("plantuml-bpmn");
    // No limit: all items are loaded
    list = PipelineApi.listItems(functionsUrl, token, limit, supportedDiagramTypes);
    return list.toArray(new PipelineItem[list.size()]);
  }

  public static JsonElement fetchAppData(String id) throws IOException
  {
    final UserAccount account = Session.getInstance().getAccount();
    final Map<String, String> variables = account.getVariables(Arrays.asList(FUNCTIONS_URL_KEY));
    final String functionsUrl = variables.get(FUNCTIONS_URL_KEY);
    final String token = account.getToken();

    // The URL is plain concatenation, so functionsUrl must already end with a separator, and id is
    // passed unencoded.
    final String url = functionsUrl + "app_data" + "?id=" + id;
    HttpURLConnection connection = (HttpURLConnection) (new URL(url)).openConnection();
    connection.setRequestProperty("authorization", "Bearer " + token);

    // getResponseCode sends the request, and only an exact 200 is treated as success; any other
    // code, including other 2xx codes, goes to buildError.
    final int responseCode = connection.getResponseCode();
    StringBuilder sb = new StringBuilder();
    if (responseCode == 200)
    {
      BufferedReader br = new BufferedReader(
          new InputStreamReader(connection.getInputStream(), "UTF-8"));
      String line;
      while((line = br.readLine()) != null)
      {
        // Lines are joined without newlines; JSON does not need line breaks between tokens.
        sb.append(line);
      }
      return new JsonParser().parse(sb.toString());
    }
    else
    {
      throw buildError(url, responseCode, connection.getErrorStream());
    }
  }
}
