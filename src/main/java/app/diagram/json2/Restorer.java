/*
 * Undo hook for a temporary change, called from a finally block.
 */
package app.diagram.json2;

interface Restorer
{
	void restore();
}
