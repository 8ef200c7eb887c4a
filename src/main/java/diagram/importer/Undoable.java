/*
 * A single undo step. ConnectorTranslator uses it to restore a connector's lenient flag.
 */
package diagram.importer;

interface Undoable {
    void undo();
}
