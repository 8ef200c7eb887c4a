/*
 * Strategy that imports one kind of diagram through the renderer's buildModel and buildOutput
 * callbacks.
 */
package app.importer;

interface DiagramHandler
    {
    void handle( DiagramRenderer renderer ) throws Exception;
    }
