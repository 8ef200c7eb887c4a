package app.account.validation;

/**
 * The model element of a class.
 */
public class ClassModel extends ModelElement {

    public ClassModel(String name) {
        super("Class", name);
    }
}
