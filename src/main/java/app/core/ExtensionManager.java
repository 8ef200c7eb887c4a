/*
 * Owns one registry for the program's lifetime; every caller gets the same instance.
 */
package app.core;

/** Keeps the registry of the program's extensions. */
public class ExtensionManager {

    private final ExtensionRegistry registry = new ExtensionRegistry();

    public ExtensionRegistry getRegistry() {
        return registry;
    }
}
