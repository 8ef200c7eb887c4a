/*
 * A relationship seen through its two roles, each deciding through accepts whether a given
 * class-like element may be that end.
 */
package app.model;

import app.account.validation.ClassModel;

/**
 * A relationship whose ends are roles, each saying which elements it takes.
 */
public interface RoleRelationship {

    Role getFrom();

    Role getTo();

    /** One end of the relationship. */
    interface Role {
        boolean accepts(ClassModel element);
    }
}
