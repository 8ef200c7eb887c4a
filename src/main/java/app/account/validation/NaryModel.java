/*
 * Models an n-ary association's diamond as a class-like element typed "NARY".
 */
package app.account.validation;

/**
 * The model element of an n-ary association: the diamond its classes' associations end at.
 */
public class NaryModel extends ClassModel {

    public NaryModel(String name) {
        super("NARY", name);
    }
}
