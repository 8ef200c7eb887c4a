package app.log;

import com.google.gson.JsonElement;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The program's log of errors and diagnostic messages.
 */
public final class ErrorLog {

    private static final Logger LOGGER = Logger.getLogger("app");

    private ErrorLog() {
    }

    public static void log(String message) {
        LOGGER.info(message);
    }

    public static void warn(String message) {
        LOGGER.warning(message);
    }

    public static void log(Throwable error) {
        LOGGER.log(Level.WARNING, String.valueOf(error.getMessage()), error);
    }

    public static void report(Throwable error) {
        log(error);
    }

    public static void e(String message) {
        warn(message);
    }

    public static void error(Throwable error) {
        log(error);
    }

    public static void error(String message) {
        warn(message);
    }

    /** Logs a JSON document, as the context of an error logged before it. */
    public static void logJson(JsonElement json) {
        log(String.valueOf(json));
    }
}
