/*
 * Wraps a model type name. forName makes a new instance on each call, and without its own equals,
 * two instances for one name are not equal.
 */
package app.metamodel;

/**
 * A model type of the project's model elements, by name ("BMMMission", "Class", ...).
 */
public class ElementType {
    private final String name;

    private ElementType(String name) {
        this.name = name;
    }

    public static ElementType forName(String name) {
        return new ElementType(name);
    }

    public String getName() {
        return name;
    }
}
