/*
 * Checked signal thrown by DiagramModel when a uid repeats within one payload.
 */
package v.importer;

@SuppressWarnings("serial")
class DuplicateIdException extends Exception {
}
