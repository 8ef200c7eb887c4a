/*
 * Lets each of a relationship's two ends decide, through accepts, whether a ClassModel may be
 * joined to it.
 */
package app.model;

import app.account.validation.ClassModel;

/**
 * A relationship whose ends tell which elements they may be joined to.
 */
public interface AssociationConnector {

    End getFrom();

    End getTo();

    /** An end of the relationship. */
    interface End {

        boolean accepts(ClassModel element);
    }
}
