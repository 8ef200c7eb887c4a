package teamserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stands in for the team server's user-story status list: GET /statuses answers the list of
 * statuses (GaltaFenDTO in JSON) kept in a file, read afresh for each request, so an edit of the
 * file is what the next sync sees. Listens on localhost, on the port of the system property
 * teamserver.port (8093 when unset).
 */
public final class TeamServer {
    private TeamServer() {
    }

    public static HttpServer start(int port, Path file) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/statuses", exchange -> {
            byte[] body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** Serves the list in the file the argument names (stubs/statuses.json when none). */
    public static void main(String[] args) throws IOException {
        Path file = Paths.get(args.length > 0 ? args[0] : "stubs/statuses.json");
        HttpServer server = start(Integer.getInteger("teamserver.port", 8093), file);
        System.out.println("Team server on http://localhost:" + server.getAddress().getPort() + "/statuses, serving " + file.toAbsolutePath());
    }
}
