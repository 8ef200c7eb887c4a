/*
 * An extend relation of model type "Extend" that owns one extension point element, made and added
 * as its child when the relation is made.
 */
package app.model;

/**
 * The model element of an extend relation between use cases, with its extension point.
 */
public class ExtendModel extends LinkModel {

    /**
     * Never replaced, so getExtensionPoint never returns null.
     */
    private final ExtensionPointModel extensionPoint = new ExtensionPointModel();

    public ExtendModel(String name) {
        super("Extend", name);
        addChild(extensionPoint);
    }

    public ExtensionPointModel getExtensionPoint() {
        return extensionPoint;
    }
}
