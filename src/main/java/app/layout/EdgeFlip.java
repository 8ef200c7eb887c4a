/*
 * Records whether an ELK edge runs opposite to its connection.
 */
package app.layout;

class EdgeFlip {
	public boolean reversed;
}
