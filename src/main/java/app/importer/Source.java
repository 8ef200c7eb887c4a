/*
 * Supplies diagram text plus a path used in progress messages and a label used as the diagram
 * title.
 */
package app.importer;

public interface Source
    {

    String getPath();
    String getLabel();
    String readContent() throws Exception;
    }
