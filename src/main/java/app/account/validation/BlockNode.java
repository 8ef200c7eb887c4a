/*
 * Builds a class-like element of model type "SysMLBlock", reusing ClassModel's flags, visibility
 * and template parameters.
 */
package app.account.validation;

/**
 * The model element of a SysML block; its parts, values and operations are its children.
 */
public class BlockNode extends ClassModel {

    public BlockNode(String name) {
        super("SysMLBlock", name);
    }
}
