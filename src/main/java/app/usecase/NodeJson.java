/*
 * Holds a node's id and name, filled from JSON through the fields; absent keys leave null.
 */
package app.usecase;

/**
 * An actor or use case of use case diagram JSON: its id and name.
 */
public class NodeJson {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
