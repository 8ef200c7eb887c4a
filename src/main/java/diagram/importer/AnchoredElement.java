/*
 * Three yes/no queries that link routing asks of a node.
 */
package diagram.importer;

/**
 * A flow node that tells an orthogonal link where the link may leave it and whether the link
 * has to pass around it.
 */
public interface AnchoredElement {
	boolean hasAnchor();

	boolean isAnchoredOnSide();

	boolean isObstacle();
}
