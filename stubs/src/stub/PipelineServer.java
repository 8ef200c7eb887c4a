/*
 * Stands in for the Pipeline's functions that v.cloud.pipeline.PipelineApi and
 * v.importer.AppDataClient call under the account's VITE_SUPABASE_FUNCTIONS_URL:
 * GET pipeline_items?types=..[&limit=n] lists the user's items, GET app_data?id=.. gives an
 * item's diagram JSON and the address of its picture, GET files/<id>.png the picture. It serves
 * them from a folder: items.json lists the items (id, title, type key, vpDiagramType, times),
 * <id>.json holds an item's diagram JSON and <id>.png its picture. Requests to the functions
 * must carry the user's token as Bearer.
 */
package stub;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class PipelineServer {

    private final File folder;
    private final String token;

    private PipelineServer(File folder, String token) {
        this.folder = folder;
        this.token = token;
    }

    /** Starts the server on localhost; port 0 takes a free port. */
    public static HttpServer start(int port, File folder, String token) throws IOException {
        PipelineServer pipeline = new PipelineServer(folder, token);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", pipeline::handle);
        server.start();
        return server;
    }

    /** Arguments: port (8787), items folder (stubs/pipeline), the user's token (pipeline-demo-token). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        File folder = new File(args.length > 1 ? args[1] : "stubs/pipeline");
        String token = args.length > 2 ? args[2] : "pipeline-demo-token";
        HttpServer server = start(port, folder, token);
        System.out.println("Pipeline server on http://localhost:" + server.getAddress().getPort()
                + "/functions/v1/ serving " + folder.getAbsolutePath());
        System.out.println("Account file lines:\ntoken=" + token + "\nVITE_SUPABASE_FUNCTIONS_URL=http://localhost:"
                + server.getAddress().getPort() + "/functions/v1/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String base = "http://localhost:" + exchange.getLocalAddress().getPort()
                + path.substring(0, path.lastIndexOf('/') + 1);
        int files = path.indexOf("/files/");
        try {
            if (files >= 0) {
                File picture = new File(folder, new File(path.substring(files + 7)).getName());
                if (picture.isFile()) {
                    send(exchange, 200, "image/png", Files.readAllBytes(picture.toPath()));
                } else {
                    reply(exchange, 404, error("No file " + picture.getName()));
                }
            } else if (!("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("authorization"))) {
                reply(exchange, 401, error("Invalid token"));
            } else if (path.endsWith("/pipeline_items")) {
                reply(exchange, 200, list(query(exchange)));
            } else if (path.endsWith("/app_data")) {
                String id = query(exchange).get("id");
                JsonObject item = find(id);
                if (item == null) {
                    reply(exchange, 404, error("No item " + id));
                } else {
                    reply(exchange, 200, appData(item, base + "files/"));
                }
            } else {
                reply(exchange, 404, error("No function " + path));
            }
        } catch (RuntimeException e) {
            reply(exchange, 400, error(String.valueOf(e.getMessage())));
        }
    }

    /** The items of the asked types, as many as the limit allows, with their data and thumbnails. */
    private JsonArray list(Map<String, String> query) throws IOException {
        List<String> types = Arrays.asList(query.getOrDefault("types", "").split(","));
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : Integer.MAX_VALUE;
        JsonArray items = new JsonArray();
        for (JsonElement element : index()) {
            JsonObject entry = element.getAsJsonObject();
            if (items.size() >= limit || !types.contains(text(entry, "type"))) {
                continue;
            }
            JsonObject item = new JsonObject();
            for (String key : new String[] {"id", "title", "type", "created_at", "updated_at"}) {
                item.add(key, entry.get(key));
            }
            JsonObject data = new JsonObject();
            data.add("vpDiagramType", entry.get("vpDiagramType"));
            data.add("title", entry.get("title"));
            data.addProperty("name", text(entry, "id"));
            File picture = new File(folder, text(entry, "id") + ".png");
            if (picture.isFile()) {
                data.addProperty("image", "data:image/png;base64,"
                        + Base64.getEncoder().encodeToString(Files.readAllBytes(picture.toPath())));
            }
            item.add("data", data);
            items.add(item);
        }
        return items;
    }

    /** The item's diagram JSON and picture address; an empty array when it has no diagram. */
    private JsonArray appData(JsonObject entry, String filesUrl) throws IOException {
        JsonArray rows = new JsonArray();
        String id = text(entry, "id");
        File diagram = new File(folder, id + ".json");
        if (diagram.isFile()) {
            JsonObject data = new JsonObject();
            data.add("data_json", JsonParser.parseString(Files.readString(diagram.toPath())));
            JsonObject jsonData = new JsonObject();
            jsonData.add("data", data);
            if (new File(folder, id + ".png").isFile()) {
                JsonObject png = new JsonObject();
                png.addProperty("file_url", filesUrl + id + ".png");
                jsonData.add("png", png);
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.add("json_data", jsonData);
            rows.add(row);
        }
        return rows;
    }

    private JsonObject find(String id) throws IOException {
        for (JsonElement element : index()) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray index() throws IOException {
        return JsonParser.parseString(Files.readString(new File(folder, "items.json").toPath())).getAsJsonArray();
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> values = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(pair.substring(0, eq),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private static void reply(HttpExchange exchange, int status, JsonElement body) throws IOException {
        send(exchange, status, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
