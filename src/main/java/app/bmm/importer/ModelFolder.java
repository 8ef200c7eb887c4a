/*
 * BMM is the single folder and the first argument of every TableKey the importers build.
 */
package app.bmm.importer;

/**
 * The model folder a table's elements belong to.
 */
public enum ModelFolder {
    BMM
}
