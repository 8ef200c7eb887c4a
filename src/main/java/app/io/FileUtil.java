/*
 * Writes a byte array to a file through java.nio Files.write, which creates the file or truncates
 * an existing one.
 */
package app.io;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * File helpers.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /** Writes the bytes as the whole content of the file. */
    public static void write(File file, byte[] content) throws IOException {
        Files.write(file.toPath(), content);
    }
}
