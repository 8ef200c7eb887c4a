package app.account.validation;

import app.model.BinaryRelationship;

/**
 * The model element of an association between two classes.
 */
public class ModelAssociation extends BinaryRelationship {

    public ModelAssociation(String name) {
        super("Association", name);
    }
}
