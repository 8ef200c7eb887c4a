/*
 * Sink for the progress and error messages produced during an import.
 */
package app.importer;

public interface ImportReporter
    {

    void info( String message );
    void error( String message );
    }
