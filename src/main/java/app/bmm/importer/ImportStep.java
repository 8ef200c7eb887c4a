/*
 * An empty interface in the importer package that declares no methods.
 */
package app.bmm.importer;

public interface ImportStep {
}
