/*
 * Source backed by a file: its path is the file's absolute path, and readContent reads every line
 * with Files.readAllLines, which decodes UTF-8, then joins them with "\n". Line endings thus
 * become "\n" and a trailing newline is dropped; for example, "a\r\nb\n" reads as "a\nb".
 */
package app.importer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class FileSource implements Source
    {

    private final File file;
    private final String label;

    public FileSource( File file, String label )
        {
        this.file = file;
        this.label = label;
        }

    @Override
    public String getLabel()
        {
        return label;
        }

    @Override
    public String getPath()
        {
        return file.getAbsolutePath();
        }

    @Override
    public String readContent() throws Exception
        {
        final List<String> lines;
        try
            {
            lines = Files.readAllLines( Paths.get( file.getAbsolutePath() ) );
            }
        catch( IOException e )
            {
            throw e;
            }
        return String.join( "\n", lines );
        }
    }
