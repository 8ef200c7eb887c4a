/*
 * Lets a relationship say whether a class-like element may be its source or its target.
 */
package app.model;

import app.account.validation.ClassModel;

/**
 * A relationship that tells which elements it may start or end at.
 */
public interface ValidatedConnector {

    boolean acceptsSource(ClassModel source);

    boolean acceptsTarget(ClassModel target);
}
