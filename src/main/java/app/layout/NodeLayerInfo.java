/*
 * Holds an ELK node's partition layer index, or null for none.
 */
package app.layout;

class NodeLayerInfo {
	public Integer layer;
}
