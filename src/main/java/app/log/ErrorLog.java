/*
 * Sends every message to one java.util.logging logger named "app", mapping many entry points onto
 * four levels. Info is used for log and logMessage. Warning is used for warn, e and every
 * Throwable method. Severe is used for error(String) and logError, and fine for debug and logJson.
 */
package app.log;

import com.google.gson.JsonObject;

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
        // String.valueOf turns a null message into the text "null"; the stack trace is attached to
        // the log record.
        LOGGER.log(Level.WARNING, String.valueOf(error.getMessage()), error);
    }

    public static void report(Throwable error) {
        log(error);
    }

    public static void debug(String message) {
        LOGGER.fine(message);
    }

    public static void error(String message) {
        LOGGER.severe(message);
    }

    public static void error(Throwable error) {
        log(error);
    }

    public static void logException(Throwable error) {
        log(error);
    }

    public static void logMessage(String message) {
        log(message);
    }

    public static void logJson(JsonObject json) {
        LOGGER.fine(String.valueOf(json));
    }

    public static void logError(String message) {
        LOGGER.severe(message);
    }

    public static void e(String message) {
        warn(message);
    }
}
