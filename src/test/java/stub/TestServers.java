package stub;

import java.io.IOException;

/**
 * Starts the captcha and AI agent servers once for all tests, on free ports, and points the
 * settings captcha.url and agent.url at them.
 */
public final class TestServers {

    private static boolean started;

    private TestServers() {
    }

    public static synchronized void start() throws IOException {
        if (!started) {
            System.setProperty("captcha.url", "http://localhost:" + CaptchaServer.start(0).getAddress().getPort());
            System.setProperty("agent.url",
                    "http://localhost:" + AgentServer.start(0).getAddress().getPort() + "/api/agentos/");
            started = true;
        }
    }
}
