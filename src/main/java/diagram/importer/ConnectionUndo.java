/*
 * Restores a NavigableConnector's lenient flag to the value it had before ConnectorTranslator
 * switched it on for an endpoint attach.
 */
package diagram.importer;

import app.model.NavigableConnector;

class ConnectionUndo implements Undoable {
    final NavigableConnector connector;
    final boolean previousValue;
    final ConnectorTranslator owner;

    ConnectionUndo(ConnectorTranslator owner, NavigableConnector connector, boolean previousValue) {
        this.owner = owner;
        this.connector = connector;
        this.previousValue = previousValue;
    }
    @Override
    public void undo() {
        this.connector.setLenient(this.previousValue);
    }
}
