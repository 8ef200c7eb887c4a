/*
 * Passed to TableKey with the folder, the view and the title to tell a view's two tables apart.
 */
package app.bmm.importer;

/**
 * Whether a view's table holds the view's primary or its secondary elements.
 */
public enum ElementScope {
    PRIMARY, SECONDARY
}
