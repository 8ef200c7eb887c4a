package v.importer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import stub.PipelineServer;
import v.account.UserAccount;

class AppDataClientTest {

    @Test
    void aRefusedRequestFailsWithTheApiAndTheServersError(@TempDir Path dir) throws Exception {
        HttpServer server = PipelineServer.start(0, new File("stubs/pipeline"), "user-token");
        try {
            String url = "http://localhost:" + server.getAddress().getPort() + "/functions/v1/";
            Path account = Files.writeString(dir.resolve("account.properties"),
                    "token=another-token\nVITE_SUPABASE_FUNCTIONS_URL=" + url + "\n");
            System.setProperty(UserAccount.FILE_PROPERTY, account.toString());
            RuntimeException error = assertThrows(RuntimeException.class,
                    () -> AppDataClient.fetchAppData("orders-classes"));
            assertEquals("Failed, api: " + url + "app_data?id=orders-classes\nError:\n"
                    + "{\"error\":\"Invalid token\"}", error.getMessage());
        } finally {
            System.clearProperty(UserAccount.FILE_PROPERTY);
            server.stop(0);
        }
    }
}
